// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup shown as a view over
// the activity's content, dimmed behind, dismissed by dismiss() or a touch outside.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public static final int STATUS_DISMISSED = 1;
    public static final int STATUS_SHOWING = 2;

    /** The options, given by XPopup.Builder.asCustom. */
    public PopupInfo a;
    /** STATUS_DISMISSED or STATUS_SHOWING. */
    public int f = STATUS_DISMISSED;
    /** The dialog of a dialog popup; this stand-in shows none. */
    public Dialog m;
    private View content;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    public abstract int getImplLayoutId();

    /** The highest the content may be, in pixels; 0 for no limit. */
    public int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once, after the content is inflated: the popup finds and fills its views here. */
    public void t() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Shows the popup once the activity's content has been laid out. */
    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || f == STATUS_SHOWING) {
            return this;
        }
        f = STATUS_SHOWING;
        activity.getWindow().getDecorView().findViewById(android.R.id.content).post(new AttachTask(this));
        return this;
    }

    void attach() {
        Activity activity = getActivity();
        if (activity == null || getParent() != null) {
            return;
        }
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            int max = getMaxHeight();
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    max > 0 ? max : LayoutParams.WRAP_CONTENT, getContentGravity());
            content.setClickable(true);
            addView(content, params);
            setOnClickListener(v -> {
                if (a == null || a.d) {
                    dismiss();
                }
            });
            t();
        }
        setBackgroundColor(a == null || a.i ? 0x80000000 : Color.TRANSPARENT);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        f = STATUS_SHOWING;
    }

    public void dismiss() {
        if (f == STATUS_DISMISSED) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (a != null && !a.p) {
            a = null;
        }
        f = STATUS_DISMISSED;
    }
}
