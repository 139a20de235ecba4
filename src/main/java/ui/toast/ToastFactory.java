/*
 * Builds toasts with a custom inflated view: a tinted frame background, an optional tinted icon
 * and styled text, all using settings from the ToastConfig singleton. When that config's enabled
 * flag is false, the static currentToast field holds the last toast made; each new one cancels the
 * previous, and ToastDetachListener resets the field when the view detaches. makeErrorToast is a
 * preset over makeToast.
 */
package ui.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.norvonor.test.subject.R;

@SuppressLint("InflateParams")
public final class ToastFactory {

    public static Toast currentToast;

    @SuppressLint("ShowToast")
    public static Toast makeToast(Context context, CharSequence text, Drawable icon, int tintColor, int textColor, boolean withIcon) {
        // The empty text is never shown because the custom view set below replaces the default
        // one; this local shadows the static field, reached as ToastFactory.currentToast.
        Toast currentToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View layout = inflater.inflate(R.layout.xui_layout_xtoast, null);
        final ImageView toastIcon = layout.findViewById(R.id.toast_icon);
        final TextView toastTextView = layout.findViewById(R.id.toast_text);
        final Drawable drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(context, R.drawable.xtoast_frame);

        // SRC_IN paints the frame's opaque pixels with tintColor while keeping its shape.
        drawableFrame.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        layout.setBackground(drawableFrame);
        if (!withIcon) {
            toastIcon.setVisibility(View.GONE);
        } else {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // The icon takes textColor, not tintColor, so it matches the text.
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            toastIcon.setBackground(icon);
        }
        toastTextView.setText(text);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(ToastConfig.getInstance().typeface, Typeface.NORMAL);
        // -1 is the config default and keeps the frame's own alpha; any other value, normally 0 to
        // 255, is applied.
        if (ToastConfig.getInstance().backgroundAlpha != -1)
            layout.getBackground().setAlpha(ToastConfig.getInstance().backgroundAlpha);
        currentToast.setView(layout);

        // When not enabled, only the latest toast is kept: the previous one is cancelled.
        if (!ToastConfig.getInstance().enabled) {
            if (ToastFactory.currentToast != null) {
                ToastFactory.currentToast.cancel();
            }
            ToastFactory.currentToast = currentToast;
            // Lets the field drop back to null once this toast's view leaves the window.
            currentToast.getView().addOnAttachStateChangeListener(new ToastDetachListener(currentToast));
        }
        return currentToast;
    }

    public static Toast makeErrorToast(Context context, CharSequence text) {
        // Error preset: the clear icon shown, the error colour on the frame and the default text
        // colour.
        return makeToast(context, text, AppCompatResources.getDrawable(context, R.drawable.xtoast_ic_clear_white_24dp), ContextCompat.getColor(context, R.color.toast_error_color), ContextCompat.getColor(context, R.color.toast_default_text_color), true);
    }

    public static final class ToastConfig {

        public static final Typeface TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        public Typeface typeface = TYPEFACE;
        public boolean enabled = true;
        public int backgroundAlpha = -1;

        public static volatile ToastConfig instance;

        /**
         * Double-checked locking: the volatile field plus the second null check inside the lock
         * make concurrent first calls share one instance.
         */
        public static ToastConfig getInstance() {

            if (instance == null) {
                synchronized (ToastConfig.class) {
                    if (instance == null) {
                        instance = new ToastConfig();
                    }
                }
            }
            return instance;
        }
    }
}
