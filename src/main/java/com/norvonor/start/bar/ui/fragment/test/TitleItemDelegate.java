package com.norvonor.start.bar.ui.fragment.test;

import android.content.Context;
import android.support.v4.media.b_2;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.test.holder.TestTitleVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

/**
 * Delegate for view type 1 of TestItemAdapter: builds a TestTitleVH and passes the whole TestModel
 * to it on bind. Of the other callbacks only d does anything.
 */
public final class TitleItemDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener {
	@Override
	public final void f(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final RecyclerView.ViewHolder e(Context context, ViewGroup parent) {
		return new TestTitleVH(R.layout.adapter_item_question_title, parent);
	}

	@Override
	public final void g(RecyclerView.ViewHolder holder, Object item) {
		TestTitleVH titleVH = (TestTitleVH) holder;
		// Unchecked cast: only TestModel items, or null, may be given this view type.
		TestModel testModel = (TestModel) item;
		titleVH.bindModel(testModel);
	}

	@Override
	public final void a(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final void b(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final void c(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final void d(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
		b_2.b(this, holder, position, item, payloads);
	}

	@Override
	public final void h() {
	}
}
