/*
 * A Runnable singleton that, when run, asks ARouter to navigate to the route "/app/main".
 */
package app.click;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MainNavigator implements Runnable {

    public static final MainNavigator INSTANCE = new MainNavigator();

    @Override
    public final void run() {
        ARouter.getInstance().build("/app/main").navigation();
    }
}
