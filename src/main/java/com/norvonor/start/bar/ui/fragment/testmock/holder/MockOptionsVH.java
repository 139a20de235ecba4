package com.norvonor.start.bar.ui.fragment.testmock.holder;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.norvonor.test.subject.R;

/**
 * Wraps the layout inflated into parent; setFlagDrawable marks the option.
 */
public final class MockOptionsVH extends QuickViewHolder {

    public static final int defaultItemType = 0;

    public MockOptionsVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }

    /** The option's marker: its letter on ic_option_flag, or the right or error icon. */
    public final void setFlagDrawable(int drawableRes) {
        getView(R.id.options_ic_flag).setBackgroundResource(drawableRes);
    }
}
