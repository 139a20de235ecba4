// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup's options.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** A touch outside the content dismisses the popup. */
    public boolean isDismissOnTouchOutside = true;
    /** The activity is dimmed behind the popup. */
    public boolean hasShadowBg = true;
    /** The popup drops these options when it is dismissed, so it is not shown again. */
    public boolean isDestroyOnDismiss;
    /** The popup is a view over the activity's content (the only way this stand-in shows one). */
    public boolean isViewMode = true;
}
