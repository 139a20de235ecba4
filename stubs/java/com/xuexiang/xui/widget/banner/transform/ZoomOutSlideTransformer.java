// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a page transformer for the banner.
package com.xuexiang.xui.widget.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages leaving the centre shrink to 85 % and fade to half while they slide. */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float horizontal = page.getWidth() * (1 - scale) / 2;
        float vertical = page.getHeight() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? horizontal - vertical / 2 : vertical / 2 - horizontal);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
