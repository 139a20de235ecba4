// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the root view of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Draws a divider at its top (e) and bottom (f) while its scrolling content has more to show
 * that way.
 */
public class MDRootLayout extends LinearLayout {
    /** Whether the top divider shows. */
    public boolean e;
    /** Whether the bottom divider shows. */
    public boolean f;
    private final Paint paint = new Paint();

    public MDRootLayout(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
        setWillNotDraw(false);
    }

    /** Sets the dividers from whether the view can still scroll up (top) and down (bottom). */
    public void b(ViewGroup view, boolean top, boolean bottom) {
        if (top) {
            e = view.canScrollVertically(-1);
        }
        if (bottom) {
            f = view.canScrollVertically(1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (e) {
            canvas.drawRect(0, 0, getWidth(), 1, paint);
        }
        if (f) {
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), paint);
        }
    }
}
