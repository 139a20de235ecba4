// Stand-in for Linkage-RecyclerView (com.kunminx.linkage), which no registry serves: a group row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {
    /** The group title: the row's first text view. */
    public final View mGroupTitle;
    /** The whole row. */
    public final View mLayout;

    public LinkagePrimaryViewHolder(@NonNull View itemView) {
        super(itemView);
        mLayout = itemView;
        mGroupTitle = firstText(itemView);
    }

    private static View firstText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
