// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the library's global state.
package com.xuexiang.xui;

import android.content.Context;
import android.graphics.Typeface;

import app.AppContextHolder;

public final class XUI {
    /** Whether the screen type (sScreenType) was worked out. */
    public static boolean sIsTabletChecked;
    /** The cached screen type: 1 phone, 2 small tablet, 3 big tablet. */
    public static int sScreenType;

    private XUI() {
    }

    /** The application context. */
    public static Context getContext() {
        return AppContextHolder.context;
    }

    /** The default typeface of the views; none is set in this app, so null. */
    public static Typeface getDefaultTypeface() {
        return null;
    }
}
