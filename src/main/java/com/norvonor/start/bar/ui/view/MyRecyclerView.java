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
        int action = motionEvent.getAction();
        // Raw screen coordinates keep the distance independent of this view's own movement.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downRawX = motionEvent.getRawX();
            motionEvent.getRawY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            float distanceX = Math.abs(motionEvent.getRawX() - this.downRawX);
            // The threshold is 100 * 1.5 = 150 raw pixels; shorter moves return false so children
            // keep the gesture.
            float limit = 100f * 1.5f;
            return distanceX > limit ? super.onInterceptTouchEvent(motionEvent) : false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
