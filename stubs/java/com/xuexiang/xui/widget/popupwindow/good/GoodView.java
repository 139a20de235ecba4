// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the small popup that an animation
// closes when it ends (animation.GoodViewDismissListener).
package com.xuexiang.xui.widget.popupwindow.good;

import android.content.Context;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {
    public GoodView(Context context) {
        super(context);
    }
}
