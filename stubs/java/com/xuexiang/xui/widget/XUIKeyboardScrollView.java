// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a scroll view that keeps the
// focused input above the keyboard.
package com.xuexiang.xui.widget;

import android.content.Context;
import android.widget.ScrollView;

public class XUIKeyboardScrollView extends ScrollView {
    /** The distance to scroll so that the focused input shows above the keyboard. */
    public int mScrollHeight;

    public XUIKeyboardScrollView(Context context) {
        super(context);
    }
}
