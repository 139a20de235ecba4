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
 * A row of tabs, one per entry of mItemMap (label to value); mDefaultSelection is the selected
 * index, update() redraws the tabs, and a click selects a tab and tells mListener its label and
 * value.
 */
public class TabControlView extends LinearLayout {

    /** Called with the label and value of the tab the user selected. */
    public interface OnTabSelectionChangedListener {
        void newSelection(String title, String value);
    }

    private static final int SELECTED = Color.parseColor("#299EE3");

    /** The tabs: label to value, in display order. */
    public final LinkedHashMap<String, String> mItemMap = new LinkedHashMap<>();

    /** The selected tab's index. */
    public int mDefaultSelection;

    public OnTabSelectionChangedListener mListener;

    public TabControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the tabs from mItemMap and marks the selected one. */
    public void update() {
        removeAllViews();
        List<Map.Entry<String, String>> entries = new ArrayList<>(mItemMap.entrySet());
        for (int i = 0; i < entries.size(); i++) {
            final int index = i;
            final Map.Entry<String, String> entry = entries.get(i);
            TextView tab = new TextView(getContext());
            tab.setText(entry.getKey());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 0, 32, 0);
            GradientDrawable background = new GradientDrawable();
            background.setStroke(2, Color.WHITE);
            background.setColor(i == mDefaultSelection ? Color.WHITE : Color.TRANSPARENT);
            tab.setBackground(background);
            tab.setTextColor(i == mDefaultSelection ? SELECTED : Color.WHITE);
            tab.setOnClickListener(v -> {
                if (mDefaultSelection == index) {
                    return;
                }
                mDefaultSelection = index;
                update();
                if (mListener != null) {
                    mListener.newSelection(entry.getKey(), entry.getValue());
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
