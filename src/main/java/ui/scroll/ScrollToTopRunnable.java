/*
 * Smoothly scrolls the given keyboard-aware scroll view back to position 0, 0 each time it runs.
 */
package ui.scroll;

import com.xuexiang.xui.widget.XUIKeyboardScrollView;

public final class ScrollToTopRunnable implements Runnable {
    public final XUIKeyboardScrollView scrollView;

    public ScrollToTopRunnable(XUIKeyboardScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.smoothScrollTo(0, 0);
    }
}
