/*
 * Inflates the choose row and, on bind, hands MainData.mainItems to the inner adapter that
 * ChooseViewHolder exposes. Payload binds fall back to the full bind, and the view lifecycle hooks
 * are empty.
 */
package com.norvonor.start.bar.ui.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.main.holder.ChooseViewHolder;
import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

/**
        * 委托处理
        */
public final class ChooseDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<MainData, RecyclerView.ViewHolder> {

    public ChooseDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_main_choose, parent, false);
        // Nothing is bound here; the row's data arrives only through onBind.
        ChooseViewHolder viewHolder = new ChooseViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data) {
        // The cast assumes a holder from this delegate, or ClassCastException follows.
        ChooseViewHolder viewHolder = (ChooseViewHolder)holder;

        // On every bind the whole string list is submitted to the inner adapter in place of the
        // earlier one, and a null row submits null instead of throwing.
        viewHolder.adapter.submitList((data == null) ? null : data.mainItems);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, MainData data, List<?> payloads) {
        // Payloads are ignored, so a partial update resubmits the full list.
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
