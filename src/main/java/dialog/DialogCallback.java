/*
 * Callback that receives the MaterialDialog on which an event happened.
 */
package dialog;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public interface DialogCallback {
    void onDialogEvent(MaterialDialog materialDialog);
}
