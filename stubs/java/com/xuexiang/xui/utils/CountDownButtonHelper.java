// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a countdown on a button.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * While counting down the button is disabled and shows the seconds left; at the end it gets its
 * text back and is enabled again.
 */
public class CountDownButtonHelper {
    /** The timer, made by initCountDownTimer(). */
    private CountDownTimer mCountDownTimer;
    /** The button. */
    private final TextView mButton;
    private final int seconds;
    private CharSequence text;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.mButton = button;
        this.seconds = seconds;
    }

    /** Makes the timer of a new countdown, remembering the button's text. */
    private void initCountDownTimer() {
        recycle();
        text = mButton.getText();
        mCountDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                mButton.setText(text);
            }
        };
    }

    /** Starts the countdown. */
    public void start() {
        initCountDownTimer();
        mButton.setEnabled(false);
        mCountDownTimer.start();
    }

    /** Stops a running countdown, giving the button its text back. */
    public void recycle() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            mButton.setEnabled(true);
            mButton.setText(text);
        }
    }
}
