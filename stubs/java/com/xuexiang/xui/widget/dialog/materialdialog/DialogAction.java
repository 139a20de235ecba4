// Stand-in for XUI (com.xuexiang.xui), which no registry serves: the buttons of a MaterialDialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
