/*
 * Inflates the banner row and, on each bind, sets up the holder's SimpleImageBanner from
 * MainData.mainBanner and starts it scrolling. The payload bind falls back to the full bind, and
 * the attach, detach and recycle hooks do nothing.
 */
package com.norvonor.start.bar.ui.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.main.holder.BannerViewHolder;
import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.transform.ZoomOutSlideTransformer;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import click.ListenerHolder;

import java.util.List;

/**
        * 委托处理
        */
public final class BannerDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> {

    public BannerDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_main_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data) {
        // The cast assumes the holder was made by this delegate.
        // Anything else throws ClassCastException.
        BannerViewHolder viewHolder = (BannerViewHolder)holder;

        // Every field below is written straight onto the banner before startScroll is called, so
        // each bind reconfigures the banner from scratch, including a rebind of a recycled holder.
        SimpleImageBanner banner = viewHolder.banner;

        banner.mSelectAnimClass = ZoomInEnter.class;
        // A null row leaves the banner with null data instead of throwing.
        banner.mDatas = (data == null) ? null : data.mainBanner;
        banner.mIsAutoScrollEnable = true;
        banner.mTransformerClass = ZoomOutSlideTransformer.class;
        // A new listener is made on each bind, and it is given the holder rather than the row.
        banner.mOnItemClickListener = new ListenerHolder(viewHolder);

        banner.startScroll();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data, List<?> payloads) {
        // Payloads are ignored, so any partial update redoes the whole bind.
        onBind(holder, position, data);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }
}
