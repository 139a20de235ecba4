package app.glide.lifecycle;

import android.app.Activity;

import com.bumptech.glide.manager.e_2;

/**
 * Ignores every activity passed in, so it can stand in wherever this listener is required.
 */
public final class NoOpActivityListener implements e_2 {

    @Override
    public final void a(Activity p0) {
        // do nothing
    }
}
