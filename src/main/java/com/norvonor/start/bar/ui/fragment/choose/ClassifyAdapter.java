/*
 * Binds Classify items to adapter_choose_item rows and puts each name into the choose_main_desc
 * text. A null item gets null text.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.content.Context;
import android.view.ViewGroup;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class ClassifyAdapter extends BaseQuickAdapter<Classify, QuickViewHolder> {

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, Classify model) {
        holder.setText(R.id.choose_main_desc, model != null ? model.getName() : null);
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_choose_item, parent);
    }
}
