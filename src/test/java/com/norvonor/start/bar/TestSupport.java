package com.norvonor.start.bar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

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
}
