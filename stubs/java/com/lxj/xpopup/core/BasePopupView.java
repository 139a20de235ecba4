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
    /**
     * Values of popupStatus, numbered from 1 in the order of the library's PopupStatus: Show,
     * Showing, Dismiss, Dismissing.
     */
    public static final int STATUS_SHOWING = 2;
    public static final int STATUS_DISMISS = 3;
    public static final int STATUS_DISMISSING = 4;

    /** The options, given by XPopup.Builder.asCustom. */
    public PopupInfo popupInfo;
    /** STATUS_DISMISS or STATUS_SHOWING; this stand-in sets no other. */
    public int popupStatus = STATUS_DISMISS;
    /** The dialog of a dialog popup; this stand-in shows none. */
    public Dialog dialog;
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
    protected void onCreate() {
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
        if (activity == null || activity.isFinishing() || popupStatus == STATUS_SHOWING) {
            return this;
        }
        popupStatus = STATUS_SHOWING;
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
                if (popupInfo == null || popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            });
            onCreate();
        }
        setBackgroundColor(popupInfo == null || popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = STATUS_SHOWING;
    }

    public void dismiss() {
        if (popupStatus == STATUS_DISMISS) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            popupInfo = null;
        }
        popupStatus = STATUS_DISMISS;
    }
}
