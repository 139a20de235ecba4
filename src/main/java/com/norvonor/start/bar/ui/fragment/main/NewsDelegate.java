/*
 * Inflates a news card and, on bind, copies the source name, article source, title and description
 * of MainData.newInfo into the holder's text views. It then attaches a click handler to the title
 * and description area. Payload binds fall back to the full bind, and the lifecycle hooks are
 * empty.
 */
package com.norvonor.start.bar.ui.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.main.holder.NewsViewHolder;
import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import click.ClickHandler;

import java.util.List;

/**
        * 委托处理
        */
public final class NewsDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> {

    public NewsDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_news_card_view_list_item, parent, false);
        NewsViewHolder viewHolder = new NewsViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data) {
        // The cast assumes a holder from this delegate. Anything else throws ClassCastException.
        NewsViewHolder viewHolder = (NewsViewHolder)holder;

        TextView sourceName = viewHolder.tvSourceName;
        // Each text is guarded twice, once for a null row and once for a null newInfo. In either
        // case the view gets null text, which also clears any text left over from an earlier bind
        // of this recycled holder.
        sourceName.setText( (data == null) ? null : ((data.newInfo == null) ? null : data.newInfo.getSourceName()) );

        TextView articleSource = viewHolder.tvArticleSource;
        articleSource.setText( (data == null) ? null : ((data.newInfo == null) ? null : data.newInfo.getArticleSource()) );

        TextView title = viewHolder.tvTitle;
        title.setText( (data == null) ? null : ((data.newInfo == null) ? null : data.newInfo.getTitle()) );

        TextView desc = viewHolder.tvDesc;
        desc.setText( (data == null) ? null : ((data.newInfo == null) ? null : data.newInfo.getDesc()) );

        // A new handler is made on each bind so it carries this row's data, and setOnClickListener
        // replaces the handler set by any earlier bind.
        View.OnClickListener listener = new ClickHandler(data,1);
        viewHolder.titleDescLayout.setOnClickListener(listener);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data, List<?> payloads) {
        // Payloads are ignored, so a partial update rewrites every field.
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
