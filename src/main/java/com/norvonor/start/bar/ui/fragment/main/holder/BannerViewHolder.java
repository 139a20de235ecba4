/*
 * Holds the row's SimpleImageBanner. It is looked up once by id when the holder is created, so
 * each bind can reach it without searching the view again.
 */
package com.norvonor.start.bar.ui.fragment.main.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.test.subject.R;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

/**
        * 列表项容器
        */
public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final SimpleImageBanner banner;
    public BannerViewHolder(View view) {
        super(view);
        banner = view.findViewById(R.id.test_banner);
    }

}
