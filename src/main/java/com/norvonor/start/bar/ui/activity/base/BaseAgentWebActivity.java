/*
 * Hosts an AgentWeb page inside an activity and ties its WebView to the activity lifecycle.
 * onCreate injects routed fields, then each setContentView call rebuilds agentWeb in the
 * subclass's container and loads getUrl, so fields must be injected before the layout is set. The
 * pause, resume and destroy hooks drive the WebView, and onKeyDown offers keys to AgentWeb first.
 */
package com.norvonor.start.bar.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonor.test.subject.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;

import com.alibaba.android.arouter.launcher.ARouter;

import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

import webclient.WebChromeMiddleware;
import webclient.WebClientMiddleware;

public abstract class BaseAgentWebActivity extends AppCompatActivity {
  public AgentWeb agentWeb;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here so @Autowired fields are set before a subclass calls setContentView,
    // which reads getUrl.
    ARouter.getInstance().inject(this);
  }

  public void setTitle(String title) {
  }

  /**
   * -1 for color and height unless a subclass overrides; setupAgentWeb passes the value to the
   * indicator unchanged.
   */
  public int getIndicatorColor() {
    return -1;
  }

  public int getIndicatorHeight() {
    return -1;
  }

  public String getUrl() {
    return null;
  }

  /**
   * Called during setupAgentWeb, so it must return a view already present in the layout just set.
   */
  public abstract ViewGroup getContainer();

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  public final void onPause() {
    if (agentWeb != null) {
      // Each lifecycle hook reaches the WebView through agentWeb.webLifeCycle and does nothing
      // before setupAgentWeb has run.
      WebView webView = agentWeb.webLifeCycle.webView;
      if (webView != null) {
        webView.onPause();
        // pauseTimers affects all WebViews in the process, which is why onResume and onDestroy
        // resume them.
        webView.pauseTimers();
      }
    }
    super.onPause();
  }

  @Override
  public final void onResume() {
    if (agentWeb != null) {
      WebView webView = agentWeb.webLifeCycle.webView;
      if (webView != null) {
        webView.onResume();
        webView.resumeTimers();
      }
    }
    super.onResume();
  }

  @Override
  public final void onDestroy() {
    if (agentWeb != null) {
      WebView webView = agentWeb.webLifeCycle.webView;
      if (webView != null) {
        // Timers are resumed even when the WebView is not destroyed, so the pause from onPause
        // does not linger for other WebViews.
        webView.resumeTimers();
      }
      // 只在主线程释放 WebView
      // Off the main thread the WebView is left in place and not destroyed.
      if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (webView.getHandler() != null) {
          webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
          // The WebView is detached from its parent before destroy, since destroy is meant for a
          // WebView no longer in the view hierarchy.
          parent.removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
      }
    }
    super.onDestroy();
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (agentWeb != null && agentWeb.handleKeyEvent(keyCode)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  public WebHolder webHolder;

  /**
   * Each call builds a fresh AgentWeb and overwrites agentWeb; webHolder is created only on the
   * first call.
   */
  public final void setupAgentWeb() {
    if (webHolder == null) {
      webHolder = new WebHolder();
    }

    AgentWeb.AgentBuilder agentBuilder = new AgentWeb.AgentBuilder(this);
    agentBuilder.container = getContainer();
    agentBuilder.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    AgentWeb.IndicatorBuilder indicatorBuilder = new AgentWeb.IndicatorBuilder(agentBuilder);
    AgentWeb.AgentBuilder indicatorAgent = indicatorBuilder.agentBuilder;
    indicatorAgent.indicatorColor = getIndicatorColor();
    indicatorAgent.indicatorHeight = getIndicatorHeight();
    AgentWeb.CommonBuilder commonBuilder = new AgentWeb.CommonBuilder(indicatorAgent);
    AgentWeb.AgentBuilder commonAgent = commonBuilder.agentBuilder;
    // Clears the builder's client, view, layout, permission and UI controller slots before the
    // middleware is attached.
    commonAgent.webChromeClient = null;
    commonAgent.webViewClient = null;
    commonAgent.webView = null;
    commonAgent.permissionInterceptor = null;
    commonAgent.webLayout = null;
    commonAgent.uiController = null;
    commonAgent.interceptUnknownUrl = true;
    commonAgent.openOtherPageWays = 0;
    // 中间件链：为空时作为头尾，否则追加到尾部
    WebClientMiddleware webClient = new WebClientMiddleware(this);
    // An empty chain takes the new middleware as both head and tail; otherwise it is linked after
    // the current tail as next and delegate and becomes the tail. The chrome chain below follows
    // the same rule.
    if (commonAgent.clientMiddlewareHeader == null) {
      commonAgent.clientMiddlewareTail = webClient;
      commonAgent.clientMiddlewareHeader = webClient;
    } else {
      MiddlewareWebClientBase clientTail = commonAgent.clientMiddlewareTail;
      clientTail.next = webClient;
      clientTail.delegate = webClient;
      commonAgent.clientMiddlewareTail = webClient;
    }
    WebChromeMiddleware webChrome = new WebChromeMiddleware();
    if (commonAgent.chromeMiddlewareHeader == null) {
      commonAgent.chromeMiddlewareTail = webChrome;
      commonAgent.chromeMiddlewareHeader = webChrome;
    } else {
      MiddlewareWebChromeBase chromeTail = commonAgent.chromeMiddlewareTail;
      chromeTail.next = webChrome;
      chromeTail.delegate = webChrome;
      commonAgent.chromeMiddlewareTail = webChrome;
    }
    commonAgent.agentWebSettings = new AgentWebSettingsImpl();
    commonAgent.errorLayout = R.layout.agentweb_error_page;
    commonAgent.reloadId = 0;
    commonAgent.securityType = AgentWeb.SecurityType.STRICT_CHECK;

    AgentWeb.PreAgentWeb preAgentWeb = commonBuilder.createAgentWeb();
    // ready is called before go, which loads getUrl and returns the AgentWeb kept for the
    // lifecycle and key hooks.
    preAgentWeb.ready();
    agentWeb = preAgentWeb.go(getUrl());
  }

  @Override
  public final void setContentView(int layoutResID) {
    // The layout is set first so getContainer can find its view when setupAgentWeb runs.
    super.setContentView(layoutResID);
    setupAgentWeb();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    setupAgentWeb();
  }

  public static final class WebHolder {
  }
}
