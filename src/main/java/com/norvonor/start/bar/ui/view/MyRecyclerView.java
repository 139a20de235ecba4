package com.norvonor.start.bar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class MyRecyclerView extends RecyclerView {

    // Raw x of the last down event
    public float downRawX;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Moves are only intercepted once they travel far enough horizontally
    @Override // androidx.recyclerview.widget.RecyclerView
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int flag = motionEvent.getAction();
        // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE; raw screen coordinates keep the
        // distance independent of this view's own movement.
        if (flag == 0) {
            this.downRawX = motionEvent.getRawX();
            motionEvent.getRawY();
        } else if (flag == 2) {
            float absx = Math.abs(motionEvent.getRawX() - this.downRawX);
            // The threshold is 100 * 1.5 = 150 raw pixels; shorter moves return false so children
            // keep the gesture.
            float limit = ((float)100) * ((float)1.5);
            return absx > limit ? super.onInterceptTouchEvent(motionEvent) : false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
