package guard;

import com.alibaba.android.arouter.launcher.ARouter;

import app.cache.UserCache;
import config.ClassifyConfig;

/**
 * The gates of the home page's exam buttons. Each opens the page that clears it and says the
 * click is blocked; the pending ChooseCache.defaultMode is resumed by MainActivity.onNewIntent
 * once a classify was chosen.
 */
public final class AppGuard {

    private AppGuard() {
    }

    /** No logged-in user: the login page opens. */
    public static boolean isLoginNeeded() {
        String token = UserCache.user == null ? null : UserCache.user.getToken();
        if (token == null || token.isEmpty()) {
            ARouter.getInstance().build("/app/login").navigation();
            return true;
        }
        return false;
    }

    /** No current classify: the subject and classify choice opens. */
    public static boolean isClassifyNeeded() {
        if (ClassifyConfig.findClassify(ClassifyConfig.getCurrentClassifyId()) == null) {
            ARouter.getInstance().build("/app/choose").navigation();
            return true;
        }
        return false;
    }
}
