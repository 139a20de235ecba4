package com.norvonor.start.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonor.start.bar.request.model.User;
import com.norvonor.start.bar.ui.activity.MainActivity;
import com.norvonor.test.subject.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.cache.UserCache;
import config.ClassifyConfig;
import quizserver.QuizServer;

/** What several test classes need alike. */
public final class TestSupport {
  private TestSupport() {
  }

  /** ARouter keeps the context of its first init; each test runs in a new Application. */
  public static void followApplication() throws ReflectiveOperationException {
    Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    context.setAccessible(true);
    context.set(null, RuntimeEnvironment.getApplication());
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /** Runs the main looper until the condition holds (the requests run off the main thread). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      idle();
    }
    assertTrue("timed out", condition.getAsBoolean());
  }

  /** Room refuses the main thread, so the calls run where the app runs them: off it. */
  public static <T> T offMain(Callable<T> call) throws Exception {
    return Executors.newSingleThreadExecutor().submit(call).get();
  }

  /** The activity the app starts next (ARouter runs its interceptors off the main thread first). */
  public static Intent nextStarted() throws InterruptedException {
    Intent[] next = new Intent[1];
    await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Starts, as Android would, the activity the app starts next, which must be of this type. */
  public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
    Intent intent = nextStarted();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The home page, once the stand-in server's home config and subject list have filled it and the stores. */
  public static ActivityController<MainActivity> home() throws InterruptedException {
    ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
    await(() -> ClassifyConfig.classifies.size() == 3 && home.get().findViewById(R.id.test_mock_btn) != null);
    return home;
  }

  /** The first visible view under root, depth first, that is wanted, or null. */
  public static View find(View root, Predicate<View> wanted) {
    if (root.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (wanted.test(root)) {
      return root;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = find(((ViewGroup) root).getChildAt(i), wanted);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The visible text view under root that reads text, or null. */
  public static TextView text(View root, String text) {
    return (TextView) find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
  }

  /** A user who logged in and chose classify 1 on an earlier run: saved, and read back on first use. */
  public static QuizServer startLoggedInWithClassify1() throws Exception {
    followApplication();
    UserCache.setUser(new User(1, "测试", "token-1"));
    ClassifyConfig.INSTANCE.putInt(ClassifyConfig.KEY, 1);
    ClassifyConfig.setCurrentClassifyId(null);
    return QuizServer.start();
  }
}
