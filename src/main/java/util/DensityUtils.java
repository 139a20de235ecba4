/*
 * Scales dp by the display density of the context's resources and rounds to the nearest pixel;
 * example: 4 dp at density 2.75 gives 11 px.
 */
package util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
