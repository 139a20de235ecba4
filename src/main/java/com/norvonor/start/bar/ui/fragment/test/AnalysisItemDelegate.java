/*
 * Provides the analysis row of the question list, leaving all drawing to AnalysisVH.
 */
package com.norvonor.start.bar.ui.fragment.test;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.ui.fragment.test.holder.AnalysisVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseMultiItemAdapter;

/**
 * Delegate for view type 4 of TestItemAdapter: builds an AnalysisVH and passes the whole TestModel
 * to it on bind. The other callbacks do nothing.
 */
public final class AnalysisItemDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener {
	@Override
	public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
		// viewType is ignored because this delegate is registered for a single type.
		return new AnalysisVH(R.layout.adapter_item_question_analysis, parent);
	}

	@Override
	public final void onBind(RecyclerView.ViewHolder holder, int position, Object item) {

		// The casts rely on the adapter sending only AnalysisVH holders and TestModel items here;
		// anything else throws ClassCastException, while a null item passes through as null.
		AnalysisVH analysisVH = (AnalysisVH) holder;

		TestModel testModel = (TestModel) item;

		// A null model reaches bindModel unchanged, so AnalysisVH decides how that case looks.
		analysisVH.bindModel(testModel);
	}

	/**
	 * The interface requires these three lifecycle callbacks; nothing happens when a row attaches,
	 * detaches or is recycled.
	 */
	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
	}

	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder holder) {
	}

}
