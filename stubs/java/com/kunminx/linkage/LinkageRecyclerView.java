// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: two lists
// side by side, the groups (primary) and the grouped rows (secondary) under a sticky header.
// The host fills the fields and sets the adapters; a group click scrolls the rows to that group
// (the primary adapter's listener), and scrolling the rows selects their group.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.bean.BaseGroupedItem;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {
    public final Context mContext;
    /** The group list. */
    public final RecyclerView mRvPrimary;
    /** The grouped rows. */
    public final RecyclerView mRvSecondary;
    public LinkagePrimaryAdapter mPrimaryAdapter;
    public LinkageSecondaryAdapter<T> mSecondaryAdapter;
    /** The sticky header's text, its view, and the frame that holds it over the rows. */
    public TextView mTvHeader;
    public final FrameLayout mHeaderContainer;
    public View mHeaderLayout;
    /** Group names, rows, and each header's row index. */
    public List<String> mInitGroupNames = new ArrayList<>();
    public List<BaseGroupedItem<T>> mInitItems = new ArrayList<>();
    public final List<Integer> mHeaderPositions = new ArrayList<>();
    /** The row whose group the sticky header shows. */
    public int mFirstVisiblePosition;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
        mRvPrimary = new RecyclerView(context);
        addView(mRvPrimary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        FrameLayout right = new FrameLayout(context);
        mRvSecondary = new RecyclerView(context);
        right.addView(mRvSecondary, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mHeaderContainer = new FrameLayout(context);
        right.addView(mHeaderContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3f));
    }

    /** Gives the rows their (vertical, linear) layout manager. */
    public void setLevel2LayoutManager() {
        mRvSecondary.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /** Scrolls the rows so that the header of group number group is on top. */
    public void scrollToGroup(int group) {
        if (group >= 0 && group < mHeaderPositions.size()) {
            ((LinearLayoutManager) mRvSecondary.getLayoutManager()).scrollToPositionWithOffset(mHeaderPositions.get(group), 0);
            mPrimaryAdapter.setSelectedPosition(group);
        }
    }
}
