// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a one-time guide, a dimmed
// layer over the activity with a line of text about one view; a touch closes it, and a guide
// whose key was shown once never shows again.
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GuideCaseView {
    static final String PREFS = "GuideCaseView";
    private final Builder builder;

    public GuideCaseView(Builder builder) {
        this.builder = builder;
    }

    /** Shows the guide, unless its key was shown before. */
    public void show() {
        Activity activity = builder.mActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.mId != null && prefs.getBoolean(builder.mId, false)) {
            return;
        }
        if (builder.mId != null) {
            prefs.edit().putBoolean(builder.mId, true).apply();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0xB0000000);
        TextView text = new TextView(activity);
        text.setText(builder.mTitle);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        layer.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layer.setOnClickListener(v -> root.removeView(layer));
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        final Activity mActivity;
        /** The view the guide is about. */
        public View mView;
        /** The key that makes the guide show only once. */
        public String mId;
        /** The guide's text. */
        public String mTitle;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }
    }
}
