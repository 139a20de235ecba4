// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: how the
// secondary list inflates and binds its headers, items and footer.
package com.kunminx.linkage.contract;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    /** The header layout (also the sticky header's). */
    int getHeaderLayoutId();

    /** The id of the header's text view. */
    int getHeaderTextViewId();

    /** The item layout. */
    int getLinearLayoutId();

    int getFooterLayoutId();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);
}
