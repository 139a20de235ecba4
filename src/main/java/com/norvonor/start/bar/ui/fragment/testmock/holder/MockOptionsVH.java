package com.norvonor.start.bar.ui.fragment.testmock.holder;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Finds no child views; it only wraps the layout rid inflated into parent.
 */
public final class MockOptionsVH extends QuickViewHolder {

    public static final int defaultItemType = 0;

    public MockOptionsVH(int rid, ViewGroup parent) {
        super(rid, parent);
    }
}
