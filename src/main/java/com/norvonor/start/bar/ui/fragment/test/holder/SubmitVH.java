/*
 * Holder for the submit row; it only inflates the given layout, and its view-type constant is 0.
 */
package com.norvonor.start.bar.ui.fragment.test.holder;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public final class SubmitVH extends QuickViewHolder {
    public static final int VIEW_TYPE = 0;
    public SubmitVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }

}
