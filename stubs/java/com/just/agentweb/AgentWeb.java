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
    public final DefaultWebLifeCycleImpl p;
    private final AgentBuilder builder;
    private final FrameLayout frame;
    private final View indicator;
    private View errorView;

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        WebView webView = builder.l != null ? builder.l : new WebView(activity);
        (builder.i != null ? builder.i : new AgentWebSettingsImpl()).toSetting(webView);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        indicator = new View(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int height = builder.j > 0 ? builder.j : 2;
        indicator.setBackgroundColor(builder.h != -1 ? builder.h : 0xFF1E88E5);
        indicator.setPivotX(0);
        indicator.setVisibility(View.GONE);
        if (builder.d || builder.h != -1 || builder.j > 0) {
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (height * density + 0.5f)));
        }
        builder.b.addView(frame, builder.e != null ? builder.e : new ViewGroup.LayoutParams(-1, -1));
        p = new DefaultWebLifeCycleImpl(webView);

        WebViewClient lastClient = builder.f != null ? builder.f : new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) showErrorPage();
            }
        };
        WebChromeClient lastChrome = builder.g != null ? builder.g : new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                indicator.setScaleX(newProgress / 100f);
            }
        };
        if (builder.v != null) builder.v.b = lastClient;
        if (builder.t != null) builder.t.b = lastChrome;
        webView.setWebViewClient(builder.u != null ? builder.u : lastClient);
        webView.setWebChromeClient(builder.s != null ? builder.s : lastChrome);
    }

    /** Covers the page with the error layout; a click on it (or on its view x) hides it and reloads. */
    void showErrorPage() {
        if (builder.w == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(builder.w, frame, false);
            frame.addView(errorView);
            View reload = builder.x != 0 ? errorView.findViewById(builder.x) : errorView;
            if (reload != null) {
                reload.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    p.a.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode) {
        WebView webView = p.a;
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
        public ViewGroup b;
        public ViewGroup.LayoutParams e;
        /** Default progress line on. */
        public boolean d;
        /** Progress line colour and height in dp (-1: defaults). */
        public int h = -1;
        public int j = -1;
        /** The app's own last web client, chrome client and web view; null for the stand-in's own. */
        public WebViewClient f;
        public WebChromeClient g;
        public WebView l;
        /** Kept as given: other hooks, open-other-app policy and its switch. */
        public Object n;
        public Object o;
        public Object p;
        public int q;
        public boolean r;
        public AgentWebSettingsImpl i;
        public SecurityType k;
        /** Head and tail of the chrome and web client middleware chains. */
        public MiddlewareWebChromeBase s;
        public MiddlewareWebChromeBase t;
        public MiddlewareWebClientBase u;
        public MiddlewareWebClientBase v;
        /** Error page layout, and the view in it that reloads (0: the whole page). */
        public int w;
        public int x;

        public AgentBuilder(Activity activity) {
            this(activity, null);
        }

        public AgentBuilder(Activity activity, Fragment fragment) {
            this.activity = activity;
        }
    }

    public static final class IndicatorBuilder {
        public final AgentBuilder a;

        public IndicatorBuilder(AgentBuilder builder) {
            a = builder;
        }
    }

    public static final class CommonBuilder {
        public final AgentBuilder a;

        public CommonBuilder(AgentBuilder builder) {
            a = builder;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(a);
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
            if (url != null) agentWeb.p.a.loadUrl(url);
            return agentWeb;
        }
    }
}
