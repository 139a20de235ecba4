/*
 * Adds the "app" group's seven activity routes to the map that loadInto receives, keyed by path.
 * Each entry links a path to its activity class under group "app", and only the web route carries
 * a parameter-type map. Because put replaces by key, a repeated path would keep only the last
 * entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvonor.start.bar.ui.activity.ChooseActivity;
import com.norvonor.start.bar.ui.activity.ChooseQuestionActivity;
import com.norvonor.start.bar.ui.activity.LoginActivity;
import com.norvonor.start.bar.ui.activity.MainActivity;
import com.norvonor.start.bar.ui.activity.SplashActivity;
import com.norvonor.start.bar.ui.activity.TestActivity;
import com.norvonor.start.bar.ui.activity.WebActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path appears twice, as the map key and as the RouteMeta path, so renaming a route means
    // changing both to keep them consistent.
    atlas.put("/app/choose", RouteMeta.build(RouteType.ACTIVITY, ChooseActivity.class, "/app/choose", "app", null, -1, -2147483648));
    atlas.put("/app/choose_question", RouteMeta.build(RouteType.ACTIVITY, ChooseQuestionActivity.class, "/app/choose_question", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
    atlas.put("/app/test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/app/test", "app", null, -1, -2147483648));
    // Unlike the other routes, this one passes a WebRouteExtras map naming h5Url, shareTitle and
    // shareDesc instead of null.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", new WebRouteExtras(), -1, -2147483648));
  }
}
