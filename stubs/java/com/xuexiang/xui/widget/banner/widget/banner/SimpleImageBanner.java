// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a banner of images (loaded by
// Glide from each item's imgUrl) with the current item's title in the bottom bar.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

public class SimpleImageBanner extends BaseBanner<BannerItem> {
    private final TextView titleView;

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        bottomBar.addView(titleView, 0, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    @Override
    protected View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFB0BEC5);
        BannerItem item = mDatas.get(position);
        if (item != null && item.imgUrl != null) {
            Glide.with(getContext()).load(item.imgUrl).into(imageView);
        }
        return imageView;
    }

    @Override
    protected void onPageChanged(int position) {
        BannerItem item = mDatas.get(position);
        titleView.setText(item == null ? null : item.title);
    }

}
