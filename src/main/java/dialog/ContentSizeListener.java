/*
 * Registered as a pre-draw listener, it waits until the view has a height and then compares the
 * WebView's scaled content height with that height. When the content fits, it turns off the chosen
 * dividers on the dialog root. When the content overflows, it hands the view to addScrollListener
 * with the same top and bottom flags. The listener removes itself after that single decision.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.xuexiang.xui.widget.dialog.materialdialog.internal.MDRootLayout;

/**
 * Once the WebView has been measured, updates the layout's dividers depending on
 * whether its content is taller than the view, then stops listening.
 */
public final class ContentSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean setForTop;
    public final boolean setForBottom;
    public final MDRootLayout layout;
    public final View view;

    @Override
    public final boolean onPreDraw() {
        // A zero height means layout has not happened yet, so the listener stays registered and
        // tries again on the next draw.
        if (this.view.getMeasuredHeight() != 0) {
            // view must be a WebView, or this cast throws.
            WebView webView = (WebView) this.view;
            // For example, a content height of 400 at scale 2.0 gives 800, which is taller than a
            // 600 px view, so hasMore is true.
            float pageHeight = webView.getContentHeight() * webView.getScale();
            float viewHeight = webView.getMeasuredHeight();
            boolean hasMore = viewHeight < pageHeight;
            // The content fits, so only the dividers whose flag is set are turned off. The others
            // are left as they are.
            if (!hasMore) {
                MDRootLayout rootLayout = this.layout;
                if (this.setForTop) {
                    rootLayout.drawTopDivider = false;
                }
                if (this.setForBottom) {
                    rootLayout.drawBottomDivider = false;
                }
            } else {
                this.layout.addScrollListener((ViewGroup) this.view, this.setForTop, this.setForBottom);
            }
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the current draw go ahead in every case.
        return true;
    }

    public ContentSizeListener(MDRootLayout layout, View view, boolean setForTop) {
        this.layout = layout;
        this.view = view;
        this.setForTop = setForTop;
        // This constructor always sets setForBottom to true.
        this.setForBottom = true;
    }
}
