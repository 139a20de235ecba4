// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a countdown on a button.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * While counting down the button is disabled and shows the seconds left; at the end it gets its
 * text back and is enabled again.
 */
public class CountDownButtonHelper {
    /** The timer, made by a(). */
    public CountDownTimer a;
    /** The button. */
    public final TextView b;
    private final int seconds;
    private CharSequence text;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.b = button;
        this.seconds = seconds;
    }

    /** Makes the timer of a new countdown, remembering the button's text. */
    public void a() {
        recycle();
        text = b.getText();
        a = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                b.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                b.setEnabled(true);
                b.setText(text);
            }
        };
    }

    /** Starts the countdown. */
    public void start() {
        a();
        b.setEnabled(false);
        a.start();
    }

    /** Stops a running countdown, giving the button its text back. */
    public void recycle() {
        if (a != null) {
            a.cancel();
            a = null;
            b.setEnabled(true);
            b.setText(text);
        }
    }
}
