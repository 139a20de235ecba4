/*
 * Looks up the news card's views by id once, when the holder is created. It keeps the four text
 * views and the title and description area in final fields, which NewsDelegate writes on each
 * bind.
 */
package com.norvonor.start.bar.ui.fragment.main.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.test.subject.R;

/**
        * 列表项容器
        */
public final class NewsViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvSourceName;
    public final TextView tvArticleSource;
    public final TextView tvTitle;
    public final TextView tvDesc;
    /**
     * NewsDelegate gives this clickable area a new click handler on every bind.
     */
    public final View titleDescLayout;

    public NewsViewHolder(View view) {
        super(view);

        this.tvSourceName = view.findViewById(R.id.tv_source_name);
        this.tvArticleSource = view.findViewById(R.id.tv_article_source);
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvPraise = view.findViewById(R.id.tv_praise);
        TextView tvComment = view.findViewById(R.id.tv_comment);
        TextView tvRead = view.findViewById(R.id.tv_read);
        AppCompatImageView ivImage = view.findViewById(R.id.iv_image);
        this.titleDescLayout = view.findViewById(R.id.title_desc_layout);
    }
}
