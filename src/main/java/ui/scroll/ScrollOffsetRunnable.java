package ui.scroll;

import com.xuexiang.xui.widget.XUIKeyboardScrollView;

/**
 * Scrolls the given view by a vertical offset from where it currently is.
 */
public final class ScrollOffsetRunnable implements Runnable {

    public final XUIKeyboardScrollView scrollView;

    public ScrollOffsetRunnable(XUIKeyboardScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // The offset is read when the task runs, not when it is posted.
        int i = this.scrollView.b;
        XUIKeyboardScrollView view = this.scrollView;
        view.smoothScrollTo(0, view.getScrollY() + i);
    }
}
