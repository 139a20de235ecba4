// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the segmented tab control.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of tabs, one per entry of p (label to value); l is the selected index, b() redraws the
 * tabs, and a click selects a tab and tells listener b its label and value.
 */
public class TabControlView extends LinearLayout {

    /** Called with the label and value of the tab the user selected. */
    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private static final int SELECTED = Color.parseColor("#299EE3");

    /** The tabs: label to value, in display order. */
    public final LinkedHashMap<String, String> p = new LinkedHashMap<>();

    /** The selected tab's index. */
    public int l;

    public OnTabSelectionChangedListener b;

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the tabs from p and marks the selected one. */
    public void b() {
        removeAllViews();
        List<Map.Entry<String, String>> entries = new ArrayList<>(p.entrySet());
        for (int i = 0; i < entries.size(); i++) {
            final int index = i;
            final Map.Entry<String, String> entry = entries.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(entry.getKey());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 0, 32, 0);
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, Color.WHITE);
            background.setColor(i == l ? Color.WHITE : Color.TRANSPARENT);
            tab.setBackground(background);
            tab.setTextColor(i == l ? SELECTED : Color.WHITE);
            tab.setOnClickListener(v -> {
                if (l == index) {
                    return;
                }
                l = index;
                b();
                if (b != null) {
                    b.newSelection(entry.getKey(), entry.getValue());
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
