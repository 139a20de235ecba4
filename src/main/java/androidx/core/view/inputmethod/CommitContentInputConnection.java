/*
 * Wraps an InputConnection so that content committed by an input method is offered first to an
 * OnCommitContentListener. Only when the listener declines does the call reach the wrapped
 * connection.
 */
package androidx.core.view.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener listener;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat = null;
        if (inputContentInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Before API 25 (N_MR1) no compat wrapper is made, so the listener receives null
                // in place of the content info.
                inputContentInfoCompat = InputContentInfoCompat.wrap(inputContentInfo);
            }
        }
        // The cast means the listener must be a ReceiveContentCommitListener; any other
        // implementation throws ClassCastException here.
        if (((ReceiveContentCommitListener) listener).onCommitContent(inputContentInfoCompat, flags, bundle)) {
            return true;
        }
        // A false result from the listener, including a failed permission request, forwards the
        // original unwrapped arguments to the wrapped connection.
        return super.commitContent(inputContentInfo, flags, bundle);
    }

    public CommitContentInputConnection(InputConnection inputConnection, InputConnectionCompat.OnCommitContentListener onCommitListener) {
        // false marks the wrapper as not mutable, so its target stays the connection passed here.
        super(inputConnection, false);
        this.listener = onCommitListener;
    }
}
