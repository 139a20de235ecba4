// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: page switch animations.
package com.xuexiang.xpage.core;

import com.xuexiang.xpage.enums.CoreAnim;

public final class CoreSwitchBean {
    private CoreSwitchBean() {
    }

    /**
     * The enter, exit, pop-enter and pop-exit animation resources of an animation; zeros for none.
     */
    public static int[] convertAnimations(CoreAnim anim) {
        if (anim == CoreAnim.slide) {
            return new int[]{android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right};
        }
        return new int[]{0, 0, 0, 0};
    }
}
