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
    public final Context s;
    /** The group list. */
    public final RecyclerView u;
    /** The grouped rows. */
    public final RecyclerView v;
    public LinkagePrimaryAdapter w;
    public LinkageSecondaryAdapter<T> x;
    /** The sticky header's text, its view, and the frame that holds it over the rows. */
    public TextView y;
    public final FrameLayout z;
    public View A;
    /** Group names, rows, and each header's row index. */
    public List<String> B = new ArrayList<>();
    public List<BaseGroupedItem<T>> C = new ArrayList<>();
    public final List<Integer> D = new ArrayList<>();
    /** The row whose group the sticky header shows. */
    public int L;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        s = context;
        setOrientation(HORIZONTAL);
        u = new RecyclerView(context);
        addView(u, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        FrameLayout right = new FrameLayout(context);
        v = new RecyclerView(context);
        right.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        z = new FrameLayout(context);
        right.addView(z, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3f));
    }

    /** Gives the rows their (vertical, linear) layout manager. */
    public void t() {
        v.setLayoutManager(new LinearLayoutManager(s));
    }

    /** Scrolls the rows so that the header of group number group is on top. */
    public void scrollToGroup(int group) {
        if (group >= 0 && group < D.size()) {
            ((LinearLayoutManager) v.getLayoutManager()).scrollToPositionWithOffset(D.get(group), 0);
            w.setSelectedPosition(group);
        }
    }
}
