/*
 * One click listener serves four screens: the flag chosen at construction picks a branch in
 * onClick, and that branch reads target. The mock-exam branch records the exam mode in
 * ChooseCache. It then either opens the test page or, when unfinished mock questions are saved,
 * asks whether to continue. The other branches open a news item in the web page, check the phone
 * number on the register form, or start a search.
 */
package click;

import android.view.View;

import app.cache.ExamFlag;
import app.cache.MockPrefsKt;
import app.util.AnswerDefaults;

import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.fragment.main.holder.ChooseViewHolder;
import com.norvonor.start.bar.ui.fragment.main.model.MainData;
import com.norvonor.start.bar.ui.fragment.register.RegisterFragment;
import com.norvonor.start.bar.ui.fragment.search.SearchFragment;
import com.norvonor.test.subject.R;
import com.google.android.material.textfield.TextInputLayout;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator;

import com.alibaba.android.arouter.launcher.ARouter;

import config.ClassifyConfig;

import guard.AppGuard;

import search.SearchListener;

import java.util.Collection;

// flag selects which view's click this listener handles
public final class ClickHandler implements View.OnClickListener {

    public final int flag;
    public final Object target;

    public ClickHandler(Object target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each flag fixes the type of target: 0 ChooseViewHolder, 1 MainData, 2 RegisterFragment, any
        // other SearchFragment. A mismatch throws ClassCastException.
        switch (flag) {
            case 0:{

                ChooseViewHolder holder = (ChooseViewHolder)target;
                // Nothing happens when login is needed. The mode is set only after that check
                // passes, and the page or dialog also needs the classify check to pass, which
                // first clears defaultMode.
                if (!AppGuard.isLoginNeeded()) {
                    ChooseCache.defaultMode = ExamFlag.flag_mock_exam;
                    ChooseCache.examMode = ExamFlag.flag_mock_exam;
                    if (!AppGuard.isClassifyNeeded()) {
                        ChooseCache.defaultMode = null;
                        Collection mockItems = MockPrefsKt.loadMockQuestions(ClassifyConfig.getMockClassify());
                        // Null or empty saved mock questions means there is no unfinished exam, so
                        // the test page opens at once. Otherwise the dialog's callbacks decide,
                        // and the negative callback is given the holder.
                        if (mockItems == null || mockItems.isEmpty()) {
                            ARouter.getInstance().build("/app/test").navigation();
                        } else {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(holder.recyclerView.getContext());
                            builder.content = "检测到本地有未做完的模拟题，是否继续";
                            builder.positiveText = builder.context.getText(R.string.lab_yes);
                            builder.negativeText = builder.context.getText(R.string.lab_no);
                            builder.onPositiveCallback = AnswerDefaults.positiveCallback;
                            builder.onNegativeCallback = AnswerDefaults.negativeCallback(holder);
                            new MaterialDialog(builder).show();

                        }
                    }
                }

                break;
            }
            case 1:{
                MainData mainData = (MainData)target;
                // Each extra becomes null when mainData or its newInfo is null, so the web page
                // still opens, with null extras.
                ARouter.getInstance().build("/app/web").withString("h5Url", (mainData == null ? null : mainData.newInfo) == null ? null : mainData.newInfo.getClickUrl()).withString("shareTitle", (mainData == null ? null : mainData.newInfo) == null ? null : mainData.newInfo.getTitle()).withString("shareDesc", (mainData == null ? null : mainData.newInfo) == null ? null : mainData.newInfo.getDesc()).navigation();
                break;
            }
            case 2:{

                RegisterFragment registerFragment = (RegisterFragment)target;
                // String.valueOf turns a null getText result into the text "null" rather than
                // throwing.
                String phone = String.valueOf(registerFragment.etPhone.getText());
                RegexpValidator validator = registerFragment.phoneValidator;
                // The second argument tells the validator whether the text is empty. A valid
                // number clears the layout's error, and an invalid one shows the validator's
                // message.
                if (validator.isValid(phone, phone.length() == 0)) {
                    registerFragment.etPhoneLayout.setError(null);
                } else {
                    TextInputLayout layout = registerFragment.etPhoneLayout;
                    layout.setError(validator.getErrorMessage());
                }
                break;

            }
            default:{
                SearchFragment searchFragment = (SearchFragment)target;
                SearchListener searchListener = searchFragment.getSearchListener();
                // A fragment with no search listener set ignores the click.
                if (searchListener != null) {
                    searchListener.onSearch();
                }
                break;
            }
        }
    }
}
