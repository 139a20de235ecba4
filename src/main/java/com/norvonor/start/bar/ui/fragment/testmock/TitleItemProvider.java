/*
 * Renders question title rows for a multi-type adapter. onCreate builds a TestTitleVH from the
 * title item layout, and onBind passes the row's TestModel to that holder's bindModel. The attach,
 * detach and recycle callbacks are left empty.
 */
package com.norvonor.start.bar.ui.fragment.testmock;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.test.holder.TestTitleVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

/**
 * 标题
 */
public final class TitleItemProvider implements BaseMultiItemAdapter.OnMultiItemAdapterListener {
    @Override
    public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
        // The casts expect a holder from this provider's onCreate and a TestModel item; any other
        // type throws ClassCastException.
        TestTitleVH vh = (TestTitleVH) holder;
        TestModel model = (TestModel) item;
        vh.bindModel(model);
    }

    @Override
    public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        // Every title row gets a new holder built from the same title layout inside the given
        // parent.
        return new TestTitleVH(R.layout.adapter_item_question_title, parent);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {}

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {}

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {}
}
