/*
 * Turns content committed by an input method into a ContentInfoCompat and hands it to a view
 * through ViewCompat.performReceiveContent. When the input method grants URI read permission,
 * permission is requested first and the platform InputContentInfo is added to the extras so
 * receivers can reach it. A false return lets CommitContentInputConnection fall back to the
 * wrapped connection.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ReceiveContentCommitListener implements InputConnectionCompat.OnCommitContentListener {
    public final View view;

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        Bundle extras;
        // The IME grants read permission on the content URI.
        if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) == 0)) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning here skips delivery to the view entirely, so nothing is inserted
                // without the permission.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            if (bundle == null) {
                extras = new Bundle();
            } else {
                // The bundle is copied so the caller's bundle is not changed by the added extra.
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            bundle = extras;
        }
        // The ClipData holds a single item, the content URI, labelled with the content's
        // description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        Uri linkUri = inputContentInfoCompat.getLinkUri();
        builder.setLinkUri(linkUri);
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume; null means all of
        // it was taken, and only then is true returned.
        if (ViewCompat.performReceiveContent(this.view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    public ReceiveContentCommitListener(View view) {
        this.view = view;
    }
}
