/*
 * Shows a web page under a toolbar for the /app/web route. The url arrives as an injected field,
 * and the base class loads it when setContentView builds the AgentWeb into the container view;
 * this class supplies the container, url, indicator look and a shortened title.
 */
package com.norvonor.start.bar.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.start.bar.ui.activity.base.BaseAgentWebActivity;
import com.norvonor.test.subject.R;

import listener.WebClickListener;

@Route(path = "/app/web")
public class WebActivity extends BaseAgentWebActivity {

  /**
   * Filled from the h5Url extra during the base onCreate, before setContentView here, so getUrl
   * already sees it when the page is loaded.
   */
  @Autowired
  public String url;
  @Autowired
  public String shareTitle;
  @Autowired
  public String shareDesc;

  public TextView titleView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Triggers the base AgentWeb setup, so R.id.container must exist in activity_web.
    setContentView(R.layout.activity_web);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setTitle("");
    titleView = findViewById(R.id.toolbar_title);
    getDelegate().setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        WebActivity.this.finish();
      }
    });
    findViewById(R.id.toolbar_share).setOnClickListener(new WebClickListener(this, 0));
  }

  @Override
  public final void setTitle(String title) {
    String shortTitle = title;
    // 标题过长时截断
    if (!TextUtils.isEmpty(title) && title.length() > 10) {
      // For example, a 12-character title keeps its first 10 characters plus an ellipsis, 13 in
      // total; titles of 10 or fewer are shown whole.
      shortTitle = title.substring(0, 10) + "...";
    }
    titleView.setText(shortTitle);
  }

  @Override
  public final String getUrl() {
    return url;
  }

  @Override
  public final ViewGroup getContainer() {
    // Looked up by id on each call.
    return findViewById(R.id.container);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // A key that agentWeb.handleKeyEvent reports as handled stops here and never reaches the activity.
    if (agentWeb != null && agentWeb.handleKeyEvent(keyCode)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final int getIndicatorColor() {
    // A red indicator, with height 3 from getIndicatorHeight, replaces the base defaults of -1.
    return Color.parseColor("#ff0000");
  }

  @Override
  public final int getIndicatorHeight() {
    return 3;
  }
}
