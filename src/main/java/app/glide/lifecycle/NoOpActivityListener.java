/*
 * Its registerSelf method accepts an activity and does nothing; the class holds no state.
 */
package app.glide.lifecycle;

import android.app.Activity;

public final class NoOpActivityListener {

    public final void registerSelf(Activity activity) {
        // do nothing
    }
}
