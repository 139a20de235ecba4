// Stand-in for AgentWeb (com.just.agentweb), written from this app's callers: a WebViewClient in a chain.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** One link of the web client chain: a page error goes on to the delegate, the next link or the last client. */
public class MiddlewareWebClientBase extends WebViewClient {
    /** The next middleware of the chain. */
    public MiddlewareWebClientBase next;
    /** Where the calls go on to. */
    public WebViewClient delegate;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate != null) delegate.onReceivedError(view, request, error);
    }
}
