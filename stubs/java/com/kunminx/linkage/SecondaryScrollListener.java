// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: while the
// rows scroll, the sticky header shows the group of the top row, and that group is selected.
package com.kunminx.linkage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class SecondaryScrollListener extends RecyclerView.OnScrollListener {
    private final LinkageRecyclerView<?> linkage;

    public SecondaryScrollListener(LinkageRecyclerView<?> linkage) {
        this.linkage = linkage;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first < 0 || first >= linkage.mInitItems.size()) {
            return;
        }
        linkage.mFirstVisiblePosition = first;
        BaseGroupedItem<?> item = linkage.mInitItems.get(first);
        String group = item.isHeader ? item.header : item.info != null ? item.info.group : null;
        // The sticky header only gets its text here; the library's own scroll handling also slides
        // it up as the next group's header comes near.
        if (linkage.mTvHeader != null && group != null) {
            linkage.mTvHeader.setText(group);
        }
        int index = linkage.mInitGroupNames.indexOf(group);
        if (index >= 0 && linkage.mPrimaryAdapter != null) {
            linkage.mPrimaryAdapter.setSelectedPosition(index);
            linkage.mRvPrimary.scrollToPosition(index);
        }
    }
}
