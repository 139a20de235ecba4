/*
 * Binds SubjectAndClassify items to the shared row layout and shows only the wrapped subject's
 * name. The classify part is not displayed.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.content.Context;
import android.view.ViewGroup;

import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.start.bar.request.model.SubjectAndClassify;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class SubjectAdapter extends BaseQuickAdapter<SubjectAndClassify, QuickViewHolder> {

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, SubjectAndClassify model) {
        // A null item leaves the row untouched, so a recycled holder keeps its previous text. A
        // null subject sets null text.
        if (model != null) {
            final Subject subject = model.getSubject();
            holder.setText(R.id.choose_main_desc, subject != null ? subject.getName() : null);
        }
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_choose_item, parent);
    }
}
