package app.click;

/**
 * It holds no state, so one shared instance serves every caller.
 */
public final class MainNavigator implements Runnable {

    public static final MainNavigator INSTANCE = new MainNavigator();

    @Override
    public final void run() {
        d1.a_2.b().a("/app/main").navigation();
    }
}
