// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the root view of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Keeps whether its scrolling content has more to show at the top (drawTopDivider) and bottom
 * (drawBottomDivider).
 */
public class MDRootLayout extends LinearLayout {
    /** Whether the content has more above. */
    public boolean drawTopDivider;
    /** Whether the content has more below. */
    public boolean drawBottomDivider;

    public MDRootLayout(Context context) {
        super(context);
    }

    /**
     * Sets the dividers from whether the view can still scroll up (setForTop) and down
     * (setForBottom).
     */
    public void addScrollListener(ViewGroup view, boolean setForTop, boolean setForBottom) {
        if (setForTop) {
            drawTopDivider = view.canScrollVertically(-1);
        }
        if (setForBottom) {
            drawBottomDivider = view.canScrollVertically(1);
        }
    }
}
