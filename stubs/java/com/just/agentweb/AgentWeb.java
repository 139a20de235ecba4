// Stand-in for AgentWeb (com.just.agentweb), written from this app's callers (BaseAgentWebActivity,
// CenterFragment): a plain WebView host built in place in a container, with a progress line, the
// middleware chains of web and chrome clients, back-key handling and an error page that reloads on a click.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    /** The host drives the web view's pause, resume and destroy through this. */
    public final DefaultWebLifeCycleImpl webLifeCycle;
    private final AgentBuilder builder;
    private final FrameLayout frame;
    private final View indicator;
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        WebView webView = builder.webView != null ? builder.webView : new WebView(activity);
        (builder.agentWebSettings != null ? builder.agentWebSettings : new AgentWebSettingsImpl()).toSetting(webView);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new View(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int height = builder.indicatorHeight > 0 ? builder.indicatorHeight : 2;
        indicator.setBackgroundColor(builder.indicatorColor != -1 ? builder.indicatorColor : 0xFF1E88E5);
        indicator.setPivotX(0);
        indicator.setVisibility(View.GONE);
        if (builder.enableIndicator || builder.indicatorColor != -1 || builder.indicatorHeight > 0) {
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, (int) (height * density + 0.5f)));
        }
        builder.container.addView(frame, builder.layoutParams != null ? builder.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webLifeCycle = new DefaultWebLifeCycleImpl(webView);

        WebViewClient lastClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) showErrorPage();
            }
        };
        WebChromeClient lastChrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                indicator.setScaleX(newProgress / 100f);
            }
        };
        if (builder.clientMiddlewareTail != null) builder.clientMiddlewareTail.delegate = lastClient;
        if (builder.chromeMiddlewareTail != null) builder.chromeMiddlewareTail.delegate = lastChrome;
        webView.setWebViewClient(builder.clientMiddlewareHeader != null ? builder.clientMiddlewareHeader : lastClient);
        webView.setWebChromeClient(builder.chromeMiddlewareHeader != null ? builder.chromeMiddlewareHeader : lastChrome);
    }

    /** Covers the page with the error layout; a click on it (or on its view reloadId) hides it and reloads. */
    void showErrorPage() {
        if (builder.errorLayout == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(builder.errorLayout, frame, false);
            frame.addView(errorView);
            View reload = builder.reloadId != 0 ? errorView.findViewById(builder.reloadId) : errorView;
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webLifeCycle.webView.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode) {
        WebView webView = webLifeCycle.webView;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** How strictly pages may call into the app; this stand-in adds no bridge, so it is only kept. */
    public enum SecurityType { STRICT_CHECK }

    public static final class AgentBuilder {
        final Activity activity;
        /** The container the web view goes into, and its layout params. */
        public ViewGroup container;
        public ViewGroup.LayoutParams layoutParams;
        /** Default progress line on. */
        public boolean enableIndicator;
        /** Progress line colour and height in dp (-1: defaults). */
        public int indicatorColor = -1;
        public int indicatorHeight = -1;
        /** The app's own last web client, chrome client and web view; null for the stand-in's own. */
        public WebViewClient webViewClient;
        public WebChromeClient webChromeClient;
        public WebView webView;
        /**
         * Kept as given: web layout, permission interceptor, UI controller, open-other-app policy (0: none
         * given) and the switch that intercepts unknown URLs.
         */
        public Object webLayout;
        public Object permissionInterceptor;
        public Object uiController;
        public int openOtherPageWays;
        public boolean interceptUnknownUrl;
        public AgentWebSettingsImpl agentWebSettings;
        public SecurityType securityType;
        /** Head and tail of the chrome and web client middleware chains. */
        public MiddlewareWebChromeBase chromeMiddlewareHeader;
        public MiddlewareWebChromeBase chromeMiddlewareTail;
        public MiddlewareWebClientBase clientMiddlewareHeader;
        public MiddlewareWebClientBase clientMiddlewareTail;
        /** Error page layout, and the view in it that reloads (0: the whole page). */
        public int errorLayout;
        public int reloadId;

        public AgentBuilder(Activity activity) {
            this(activity, null);
        }

        public AgentBuilder(Activity activity, Fragment fragment) {
            this.activity = activity;
        }
    }

    public static final class IndicatorBuilder {
        public final AgentBuilder agentBuilder;

        public IndicatorBuilder(AgentBuilder builder) {
            agentBuilder = builder;
        }
    }

    public static final class CommonBuilder {
        public final AgentBuilder agentBuilder;

        public CommonBuilder(AgentBuilder builder) {
            agentBuilder = builder;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(agentBuilder);
        }
    }

    /** The configured web host: ready() builds it, go(url) loads the page. */
    public static final class PreAgentWeb {
        private final AgentBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb == null) agentWeb = new AgentWeb(builder);
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null) agentWeb.webLifeCycle.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
