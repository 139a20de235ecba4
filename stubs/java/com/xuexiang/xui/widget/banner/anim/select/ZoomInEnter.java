// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the banner's select animation.
package com.xuexiang.xui.widget.banner.anim.select;

import android.view.View;

/** Grows the selected indicator dot from its size to one and a half times it. */
public class ZoomInEnter {
    public void playOn(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start();
    }
}
