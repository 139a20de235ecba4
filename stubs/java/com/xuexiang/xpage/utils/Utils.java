// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: its small helpers.
package com.xuexiang.xpage.utils;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
