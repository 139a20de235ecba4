package click;

import android.view.View;

import com.norvonor.start.bar.store.mc.ChooseCache;

import app.cache.ExamFlag;

import com.alibaba.android.arouter.launcher.ARouter;

import guard.AppGuard;

public final class PracticeExamClickListener implements View.OnClickListener {
    public static final PracticeExamClickListener INSTANCE = new PracticeExamClickListener();

    @Override
    public void onClick(View view) {
        // The mode is recorded after the first check passes. Navigation also needs the second
        // check, which clears defaultMode first.
        if (!AppGuard.isLoginNeeded()) {
            ChooseCache.defaultMode = ExamFlag.flag_practice_exam;
            ChooseCache.examMode = ExamFlag.flag_practice_exam;
            if (!AppGuard.isClassifyNeeded()) {
                ChooseCache.defaultMode = null;
                ARouter.getInstance().build("/app/choose_question").navigation();
            }
        }
    }
}
