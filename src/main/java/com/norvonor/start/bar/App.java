package com.norvonor.start.bar;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import app.AppContextHolder;

/**
 * The app's start: sets the context holder, opens the database, reloads the saved subjects and
 * registers the routes.
 */
public final class App extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    AppContextHolder.context = this;
    database.DatabaseHolder.init(this);
    // The subjects saved by the last run fill the in-memory stores before any page reads them.
    app.cache.SubjectCache.instance.loadSubjects();
    initRouter();
  }

  /**
   * ARouter finds its route groups by scanning the dex files or through its build plugin; neither
   * is here, so the groups are registered by hand and ARouter's own services looked up again.
   */
  private void initRouter() {
    ARouter.init(this);
    ARouter router = ARouter.getInstance();
    router.addRouteGroup(new ARouter$$Group$$arouter());
    router.addRouteGroup(new ARouter$$Group$$app());
    try {
      java.lang.reflect.Method afterInit =
          Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
      afterInit.setAccessible(true);
      afterInit.invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
