// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: the page title bar.
package com.xuexiang.xpage.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row in the theme's primary colour: a left part (a back arrow by default), the title in the
 * middle and the actions on the right.
 */
public class TitleBar extends LinearLayout {
    private final FrameLayout leftLayout;
    private final FrameLayout centerLayout;
    private final LinearLayout rightLayout;
    private final TextView leftText;
    private final TextView titleText;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        setBackgroundColor(array.getColor(0, Color.DKGRAY));
        array.recycle();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 48)));

        leftLayout = new FrameLayout(context);
        leftText = new TextView(context);
        // The default left part is a plain "<" character in white; the XPage library's title bar
        // shows a back-arrow image there.
        leftText.setText("<");
        leftText.setTextColor(Color.WHITE);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        leftText.setGravity(Gravity.CENTER);
        leftText.setPadding(Utils.dp2px(context, 16), 0, Utils.dp2px(context, 16), 0);
        leftLayout.addView(leftText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        centerLayout = new FrameLayout(context);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER);
        centerLayout.addView(titleText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(centerLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setMinimumWidth(Utils.dp2px(context, 48));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBar setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    /** Replaces the back arrow with the given view. */
    public TitleBar setCustomLeft(View view) {
        leftLayout.removeAllViews();
        leftLayout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** Replaces the title text with the given view, centred. */
    public TitleBar setCustomTitle(View view) {
        centerLayout.removeAllViews();
        centerLayout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return this;
    }

    /** Adds an action at the right end and returns its view. */
    public View addAction(Action action) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.getDrawable());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = Utils.dp2px(getContext(), 12);
        view.setPadding(padding, padding, padding + action.rightPadding(), padding);
        view.setOnClickListener(action::performAction);
        rightLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A title bar action. */
    public interface Action {
        int getDrawable();

        void performAction(View view);

        /** Extra space in pixels right of the action. */
        int rightPadding();
    }

    /** An action shown as an image. */
    public abstract static class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public int rightPadding() {
            return 0;
        }
    }
}
