/*
 * Clears ToastFactory's tracked toast once that toast's view leaves the window.
 */
package ui.toast;

import android.view.View;
import android.widget.Toast;

public final class ToastDetachListener implements View.OnAttachStateChangeListener {
    public final Toast toast;

    public ToastDetachListener(Toast toast) {
        this.toast = toast;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removing itself first means this listener acts on one detach only.
        v.removeOnAttachStateChangeListener(this);
        // The identity check keeps a newer toast stored in the field from being cleared by an
        // older toast's detach.
        if (toast == ToastFactory.currentToast) {
            ToastFactory.currentToast = null;
        }
    }
}
