/*
 * Provides two shared click listeners chosen by flag: flag 0 starts the error-question exam, and
 * any other flag logs the user out. The exam branch follows the same login and classify checks as
 * the other exam modes before opening question choice. Logout clears the cached user and the
 * stored user_info before routing to the login page.
 */
package click;

import android.view.View;

import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.store.mc.base.BaseCache;

import app.cache.ExamFlag;
import app.cache.UserCache;

import com.alibaba.android.arouter.launcher.ARouter;

import guard.AppGuard;

public final class ExamModeClickListener implements View.OnClickListener {

    public final int flag;

    public ExamModeClickListener( int flag) {
        this.flag = flag;
    }
    public static final ExamModeClickListener errorExamListener = new ExamModeClickListener( 0);
    public static final ExamModeClickListener logoutListener = new ExamModeClickListener( 1);

    @Override
    public void onClick(View view) {
        switch (this.flag) {
            case 0:{
                // Returns before touching ChooseCache when login is needed. Navigation also
                // requires the classify check to pass, and defaultMode is reset to null just
                // before it.
                if (AppGuard.isLoginNeeded()) return;
                ChooseCache.defaultMode = ExamFlag.flag_error_exam;
                ChooseCache.examMode = ExamFlag.flag_error_exam;
                if (!AppGuard.isClassifyNeeded()) {
                    ChooseCache.defaultMode = null;
                    ARouter.getInstance().build("/app/choose_question").navigation();
                }
                break;
            }
            default:  {
                BaseCache cache = UserCache.instance;
                // Both the in-memory user and the stored user info are cleared before routing, so
                // the login page starts with no signed-in user.
                UserCache.user = null;
                cache.putString("user_info", null);
                ARouter.getInstance().build("/app/login").navigation();
                break;
            }
        }
    }
}
