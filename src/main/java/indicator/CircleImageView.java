/*
 * An ImageView drawn on a light oval ShapeDrawable with an elevation. Changing its background
 * color repaints the oval, and its animation start and end are passed on to an optional listener.
 */
package indicator;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public final class CircleImageView extends ImageView {

    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public CircleImageView(Context context) {
        super(context);
        float shadowRadiusDp = 3.5f;
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 3.5 dp to pixels and truncates the result. At density 2.0 this gives 7, and at
        // density 1.5 it gives 5 (5.25 truncated).
        shadowRadius = (int) (density * shadowRadiusDp);

        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // The elevation is 4 dp in pixels, so it is 8 at density 2.0.
        ViewCompat.setElevation(this, density * 4.0f);
        circle.getPaint().setColor(0xFFFAFAFA);
        ViewCompat.setBackground(this, circle);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only the oval's paint is recolored, and super is never called. If the background is no
        // longer a ShapeDrawable, the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            final ShapeDrawable shapeDrawable = (ShapeDrawable) getBackground();
            shapeDrawable.getPaint().setColor(color);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        // The listener is optional, and the view's current getAnimation() is passed as the
        // animation argument.
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Forwarded after super.onAnimationEnd, so the view has finished its own end handling
        // before the listener runs.
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }
}
