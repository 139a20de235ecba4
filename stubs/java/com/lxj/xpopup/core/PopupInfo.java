// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup's options.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** A touch outside the content dismisses the popup. */
    public boolean d = true;
    /** The activity is dimmed behind the popup. */
    public boolean i = true;
    /** The popup may be shown again after a dismiss (it keeps these options). */
    public boolean p;
    /** The popup is a view over the activity's content (the only way this stand-in shows one). */
    public boolean q = true;
}
