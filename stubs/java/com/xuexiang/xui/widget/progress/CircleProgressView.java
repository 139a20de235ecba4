// Stand-in for XUI's CircleProgressView (com.xuexiang.xui), written from this app's callers: a ring
// filled to the progress (0-100), animated from its last value to the end progress, telling its
// listener each step.
package com.xuexiang.xui.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    public interface CircleProgressUpdateListener {
        void onCircleProgressStart();

        void onCircleProgressFinished();

        void onCircleProgressUpdate(float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float endProgress;
    private boolean graduatedEnabled;
    private CircleProgressUpdateListener listener;
    private ValueAnimator animator;

    /**
     * Attributes in attrs are never read here, so the ring's colors, stroke width and the 800 ms
     * duration stay fixed; XUI's view takes these from its layout attributes.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setGraduatedEnabled(boolean enabled) {
        graduatedEnabled = enabled;
        invalidate();
    }

    public void setProgressViewUpdateListener(CircleProgressUpdateListener listener) {
        this.listener = listener;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, endProgress);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onCircleProgressUpdate(progress);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onCircleProgressStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onCircleProgressFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setPathEffect(graduatedEnabled ? new DashPathEffect(new float[]{stroke / 3, stroke / 3}, 0) : null);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x29, 0x9E, 0xE3));
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(progress, 100)) / 100, false, paint);
    }
}
