/*
 * Checks where the splash leads. Each test sets the stored user, builds SplashActivity, runs the
 * main looper past the fade, and reads the intent of the next started activity. That activity is
 * never built.
 */
package com.norvonor.start.bar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.ui.activity.LoginActivity;
import com.norvonor.start.bar.ui.activity.MainActivity;
import com.norvonor.start.bar.ui.activity.SplashActivity;

import app.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash fades for 500 ms, then opens the login page, or the home page for a stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Before
  public void setUp() throws Exception {
    // Each test runs in a new Application, so ARouter is pointed at it first.
    TestSupport.followApplication();
  }

  private Intent nextAfterSplash() {
    Robolectric.buildActivity(SplashActivity.class).setup();
    // 600 ms covers the 500 ms fade and the start that follows it.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void withoutUserOpensLogin() {
    UserCache.instance.setUser(null);
    assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
  }

  @Test
  public void withStoredUserOpensMain() {
    // Any non-null user counts; the fields are arbitrary.
    UserCache.instance.setUser(new User(1, "a", "t"));
    assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
  }
}
