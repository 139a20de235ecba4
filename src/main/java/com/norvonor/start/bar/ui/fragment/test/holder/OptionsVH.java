package com.norvonor.start.bar.ui.fragment.test.holder;

import android.view.ViewGroup;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.norvonor.test.subject.R;

public final class OptionsVH extends QuickViewHolder {

    public OptionsVH(int layout, ViewGroup parent) {
        super(layout, parent);
    }

    /**
     * Item view type for this holder; SubmitVH uses the same value 0.
     */
    public static final int VIEW_TYPE = 0;

    /** The option's marker: its letter on ic_option_flag, or the right or error icon. */
    public final void setFlagDrawable(int drawableRes) {
        getView(R.id.options_ic_flag).setBackgroundResource(drawableRes);
    }

}
