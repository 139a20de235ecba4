// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the root view of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Keeps whether its scrolling content has more to show at the top (e) and bottom (f).
 */
public class MDRootLayout extends LinearLayout {
    /** Whether the content has more above. */
    public boolean e;
    /** Whether the content has more below. */
    public boolean f;

    public MDRootLayout(Context context) {
        super(context);
    }

    /** Sets e and f from whether the view can still scroll up (top) and down (bottom). */
    public void b(ViewGroup view, boolean top, boolean bottom) {
        if (top) {
            e = view.canScrollVertically(-1);
        }
        if (bottom) {
            f = view.canScrollVertically(1);
        }
    }
}
