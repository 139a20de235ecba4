// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a styled button.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
