/*
 * Shows the splash layout, fades it in, and when the fade ends routes to the main or login screen
 * before closing itself. The choice is made at the end of the animation, from whether
 * UserCache.user is set at that moment.
 */
package com.norvonor.start.bar.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.test.subject.R;

import app.cache.UserCache;

import viewutil.ViewReleaser;

@SuppressLint("CustomSplashScreen")
@Route(path = "/app/splash")
public final class SplashActivity extends AppCompatActivity {

  /**
   * Fade length in milliseconds, passed to setDuration.
   */
  public final long animationDuration = 500;

  public FrameLayout mWelcomeLayout;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // 引导页
    mWelcomeLayout = findViewById(R.id.splash_content);
    // Starts at 20% opacity rather than fully transparent, so the content is faintly visible at
    // once.
    AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
    startWelcomeAnimation(fadeIn);
  }

  @Override
  public final void onDestroy() {
    // Hands the welcome layout to ViewReleaser before the superclass tears the activity down.
    ViewReleaser.release(mWelcomeLayout);
    super.onDestroy();
  }

  public final void startWelcomeAnimation(Animation animation) {
    animation.setDuration(animationDuration);
    animation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public final void onAnimationEnd(Animation animation) {
        SplashActivity activity = SplashActivity.this;
        // A non-null cached user counts as logged in and goes to /app/main; null goes to
        // /app/login.
        boolean bLoginStatus = UserCache.user != null;
        ARouter.getInstance()
                .build(bLoginStatus ? "/app/main" : "/app/login")
                .navigation();//跳转
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        activity.finish();
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }

      @Override
      public final void onAnimationStart(Animation animation) {
      }
    });
    mWelcomeLayout.startAnimation(animation);
  }
}
