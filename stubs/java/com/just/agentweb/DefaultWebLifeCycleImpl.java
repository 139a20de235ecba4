// Stand-in for AgentWeb (com.just.agentweb): holds the WebView whose lifecycle the host drives.
package com.just.agentweb;

import android.webkit.WebView;

public class DefaultWebLifeCycleImpl {
    /** The web view the host pauses, resumes and destroys. */
    public WebView webView;

    public DefaultWebLifeCycleImpl(WebView webView) {
        this.webView = webView;
    }
}
