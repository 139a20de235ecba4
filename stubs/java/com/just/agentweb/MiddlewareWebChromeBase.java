// Stand-in for AgentWeb (com.just.agentweb), written from this app's callers: a WebChromeClient in a chain.
package com.just.agentweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** One link of the chrome client chain: the progress goes on to the delegate, the next link or the last client. */
public class MiddlewareWebChromeBase extends WebChromeClient {
    /** The next middleware of the chain. */
    public MiddlewareWebChromeBase next;
    /** Where the calls go on to. */
    public WebChromeClient delegate;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate != null) delegate.onProgressChanged(view, newProgress);
    }
}
