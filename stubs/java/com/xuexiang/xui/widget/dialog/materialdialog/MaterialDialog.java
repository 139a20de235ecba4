// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a dialog with an icon, a text,
// an optional spinner and up to two buttons.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.xuexiang.xui.widget.dialog.materialdialog.internal.MDRootLayout;

public class MaterialDialog extends AppCompatDialog {
    public MaterialDialog(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int padding = dp(context, 24);
        MDRootLayout root = new MDRootLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        LinearLayout body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.icon);
            int size = builder.limitIconToDefaultSize ? dp(context, 48) : ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = padding / 2;
            icon.setAdjustViewBounds(true);
            body.addView(icon, params);
        }
        if (builder.indeterminateProgress) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding / 2;
            body.addView(progress, params);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            body.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(body);

        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, padding / 2, 0, 0);
            if (builder.negativeText != null) {
                buttons.addView(button(builder.negativeText, DialogAction.NEGATIVE, builder.onNegativeCallback));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(builder.positiveText, DialogAction.POSITIVE, builder.onPositiveCallback));
            }
            root.addView(buttons);
        }
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable && builder.canceledOnTouchOutside);
    }

    private View button(CharSequence text, DialogAction action, SingleButtonCallback callback) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        int padding = dp(getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        return button;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Called when a button is clicked; the dialog closes after it. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** What the dialog shows; the fields are set directly. */
    public static class Builder {
        /** The context. */
        public final Context context;
        /** The icon, shown left of the text. */
        public Drawable icon;
        /** Whether the icon is limited to 48 dp. */
        public boolean limitIconToDefaultSize;
        /** The text. */
        public CharSequence content;
        /** The positive button's text. */
        public CharSequence positiveText;
        /** The negative button's text. */
        public CharSequence negativeText;
        /** The positive button's callback. */
        public SingleButtonCallback onPositiveCallback;
        /** The negative button's callback. */
        public SingleButtonCallback onNegativeCallback;
        /** Whether the back key closes the dialog. */
        public boolean cancelable = true;
        /** Whether a touch outside closes the dialog. */
        public boolean canceledOnTouchOutside = true;
        /** Whether an indeterminate progress is shown. */
        public boolean indeterminateProgress;
        /** The progress; -2 when it is indeterminate. */
        public int progress = -1;
        /** Whether the indeterminate progress is a horizontal bar; only the spinner is drawn. */
        public boolean indeterminateIsHorizontalProgress;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
