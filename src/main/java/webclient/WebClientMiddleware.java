package webclient;

import android.app.Activity;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;
import com.norvonor.start.bar.ui.activity.base.BaseAgentWebActivity;

/**
 * The web page's client in the AgentWeb chain: when a page has loaded, its title goes to the host's
 * title bar.
 */
public final class WebClientMiddleware extends MiddlewareWebClientBase {
    private final Activity activity;

    public WebClientMiddleware(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity instanceof BaseAgentWebActivity) {
            ((BaseAgentWebActivity) activity).setTitle(view.getTitle());
        }
    }
}
