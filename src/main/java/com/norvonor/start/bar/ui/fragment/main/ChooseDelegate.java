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
public final class ChooseDelegate implements BaseMultiItemAdapter.b_2 {

    public ChooseDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder e(Context context, ViewGroup parent) {
        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // it to RecyclerView.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_main_choose, parent, false);
        ChooseViewHolder viewHolder = new ChooseViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void f(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void g(RecyclerView.ViewHolder holder, Object o) {
        // The casts assume a holder from this delegate and a MainData item, or ClassCastException
        // follows.
        ChooseViewHolder viewHolder = (ChooseViewHolder)holder;
        MainData data = (MainData) o;

        // A null item passes null rather than throwing.
        viewHolder.adapter.S((data == null) ? null : data.mainItems);
    }

    @Override
    public void d(RecyclerView.ViewHolder holder, int i, Object o, List list) {
        android.support.v4.media.b_2.b(this,holder,i,o,list);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void b(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void c(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void h() {

    }
}
