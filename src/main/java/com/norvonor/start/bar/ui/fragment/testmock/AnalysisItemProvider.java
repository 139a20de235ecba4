package com.norvonor.start.bar.ui.fragment.testmock;

import android.content.Context;
import android.support.v4.media.b_2;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.test.holder.AnalysisVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

/**
 * 解析
 */
public final class AnalysisItemProvider implements BaseMultiItemAdapter.b_2 {
    /**
     * Binds an analysis row (viewType 4) by handing the whole model to AnalysisVH. The item must
     * be a TestModel, or the cast throws.
     */
    @Override
    public final void g(RecyclerView.ViewHolder holder, Object item) {
        AnalysisVH vh = (AnalysisVH) holder;
        TestModel model = (TestModel) item;
        vh.bindModel(model);
    }

    @Override
    public final void d(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        b_2.b(this, holder, position, item, payloads);
    }

    @Override
    public final void f(RecyclerView.ViewHolder holder) {}

    /**
     * Each new analysis holder inflates adapter_item_question_analysis. All the other callbacks of
     * this provider do nothing.
     */
    @Override
    public final RecyclerView.ViewHolder e(Context context, ViewGroup parent) {
        return new AnalysisVH(R.layout.adapter_item_question_analysis, parent);
    }

    @Override
    public final void a(RecyclerView.ViewHolder holder) {}

    @Override
    public final void b(RecyclerView.ViewHolder holder) {}

    @Override
    public final void c(RecyclerView.ViewHolder holder) {}

    @Override
    public final void h() {}
}
