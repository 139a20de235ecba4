/*
 * Binds a list of SearchTag items to rows inflated from the search-record tag layout, writing each
 * item's tag into the tv_tag text view.
 */
package com.norvonor.start.bar.ui.fragment.search;

import android.content.Context;
import android.view.ViewGroup;

import com.norvonor.start.bar.store.db.model.SearchTag;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class SearchAdapter extends BaseQuickAdapter<SearchTag, QuickViewHolder> {

	@Override
	public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {

		// Every view type gets this same layout; viewType is not consulted.
		return new QuickViewHolder(R.layout.adapter_search_record_tag_item,parent);
	}

	@Override
	public final void onBindViewHolder(QuickViewHolder viewHolder, int position, SearchTag item) {
		// A null item still sets the text, to null, instead of leaving the previous tag on a
		// reused row.
		viewHolder.setText(R.id.tv_tag,item == null ? null : item.getTag());
	}

	public SearchAdapter() {
		super();
	}
}
