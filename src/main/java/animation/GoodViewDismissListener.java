/*
 * Closes a GoodView popup when the animation it listens to ends. The start and repeat callbacks do
 * nothing, so only the end of the animation has any effect.
 */
package animation;

import android.view.animation.Animation;

import com.xuexiang.xui.widget.popupwindow.good.GoodView;

/**
 * 动画监听，用于关闭GoodView控件
 *
 */
public final class GoodViewDismissListener implements Animation.AnimationListener {

    public final GoodView goodView;

    public GoodViewDismissListener(GoodView goodView){
        this.goodView = goodView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The isShowing check makes a later end callback, or one that arrives after the popup was
        // closed elsewhere, do nothing.
        if (this.goodView.isShowing()) {
            this.goodView.dismiss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
