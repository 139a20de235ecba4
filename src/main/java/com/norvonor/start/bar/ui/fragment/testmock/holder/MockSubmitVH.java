package com.norvonor.start.bar.ui.fragment.testmock.holder;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Like MockOptionsVH, it only wraps the layout and keeps no view references.
 */
public final class MockSubmitVH extends QuickViewHolder {

    public static final int defaultItemType = 0;

    public MockSubmitVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }
}
