/*
 * Smoothly scrolls a keyboard-aware scroll view further down by its mScrollHeight from its current
 * position.
 */
package ui.scroll;

import com.xuexiang.xui.widget.XUIKeyboardScrollView;

public final class ScrollOffsetRunnable implements Runnable {

    public final XUIKeyboardScrollView scrollView;

    public ScrollOffsetRunnable(XUIKeyboardScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        int scrollHeight = this.scrollView.mScrollHeight;
        // With scrollY 100 and mScrollHeight 250, the target is 350; x stays 0.
        scrollView.smoothScrollTo(0, scrollView.getScrollY() + scrollHeight);
    }
}
