/*
 * Gives every XPage activity a screen-size theme and a coloured navigation bar before creation,
 * then calls openPage so subclasses show their first page. onCreate is final, so the order theme,
 * navigation bar, super.onCreate, openPage holds for all subclasses.
 */
package com.norvonor.start.bar.ui.activity.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.norvonor.test.subject.R;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.XUI;

public abstract class BaseActivity extends XPageActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Theme and window flags are set before super.onCreate so they are in place before the
    // superclass builds the window content.
    setupTheme();
    setupNavigationBarColor();
    super.onCreate(savedInstanceState);
    openPage();
  }

  /**
   * Empty by default; subclasses override it to open their starting fragment after creation.
   */
  public void openPage() {

  }

  private void setupTheme() {
    // 1 selects the phone theme, 2 the small tablet theme and 3 the big tablet theme.
    int screenType;
    // 屏幕类型只计算一次，结果缓存在 XUI 中
    if (XUI.sIsTabletChecked) {
      screenType = XUI.sScreenType;
    } else {
      int screenSize = XUI.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      // For example, a NORMAL size bucket falls below LARGE and gives 1, while XLARGE passes both
      // checks and gives 3.
      if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
          screenType = 3;
        } else {
          screenType = 2;
        }
      } else {
        screenType = 1;
      }
      XUI.sScreenType = screenType;
      XUI.sIsTabletChecked = true;
    }
    int themeResId;
    if (screenType == 1) {
      themeResId = R.style.XUITheme_Phone;
    } else if (screenType == 2) {
      themeResId = R.style.XUITheme_Tablet_Small;
    } else {
      themeResId = R.style.XUITheme_Tablet_Big;
    }
    setTheme(themeResId);
  }

  private void setupNavigationBarColor() {
    Resources res = getResources();
    int navigationBarColor = ContextCompat.getColor(this, R.color.bg_color);
    // The check is strictly greater than LOLLIPOP, so API 21 itself still takes the fallback
    // branch.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setNavigationBarColor(navigationBarColor);
    } else {
      // 透明导航栏，并在底部垫一个同色的 View
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      ViewGroup decorViewGroup = (ViewGroup) getWindow().getDecorView();
      View navigationBarView = new View(this);
      int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
      // The spacer is as tall as the system navigation_bar_height dimension, or 0 pixels when that
      // resource is not found.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0);
      params.gravity = Gravity.BOTTOM;
      navigationBarView.setLayoutParams(params);
      navigationBarView.setBackgroundColor(navigationBarColor);
      decorViewGroup.addView(navigationBarView);
    }

  }

}
