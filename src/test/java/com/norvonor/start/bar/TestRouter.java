package com.norvonor.start.bar;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Test support: ARouter keeps the context of its first init; each test runs in a new Application. */
public final class TestRouter {
  private TestRouter() {
  }

  /** Points ARouter's navigation at this test's Application. */
  public static void followApplication() throws ReflectiveOperationException {
    Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
    context.setAccessible(true);
    context.set(null, RuntimeEnvironment.getApplication());
  }
}
