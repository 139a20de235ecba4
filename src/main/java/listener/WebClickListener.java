/*
 * Handles clicks on the web page according to kind. Kind 0 builds a plain-text ACTION_SEND intent
 * and opens the system chooser, titled with the page's share title. Every other kind does nothing.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvonor.start.bar.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

// kind selects the web page's click: 0 is the toolbar's share button
public final class WebClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public WebClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Shares the page's title, description and address as plain text through the
                // system chooser.
                WebActivity page = (WebActivity) activity;
                List<String> lines = new ArrayList<>();
                // Empty or null parts are dropped, so the text has no blank lines; example: title
                // "A", no description, url "u" gives "A\nu".
                for (String line : new String[]{page.shareTitle, page.shareDesc, page.url}) {
                    if (!TextUtils.isEmpty(line)) {
                        lines.add(line);
                    }
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The subject is the title even when the body omits an empty one.
                send.putExtra(Intent.EXTRA_SUBJECT, page.shareTitle);
                send.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
                activity.startActivity(Intent.createChooser(send, page.shareTitle));
                break;
            }
            default:
                break;
        }
    }
}
