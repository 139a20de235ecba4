/*
 * Answers the /app/choose_question route; BaseActivity calls openPage after super.onCreate, and
 * this opens ChooseQuestionFragment as the page shown.
 */
package com.norvonor.start.bar.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.start.bar.ui.activity.base.BaseActivity;
import com.norvonor.start.bar.ui.fragment.choose.ChooseQuestionFragment;
import com.xuexiang.xpage.core.PageOption;

@Route(path = "/app/choose_question")
public final class ChooseQuestionActivity extends BaseActivity {
  @Override
  public final void openPage() {
    new PageOption(ChooseQuestionFragment.class)
            .open(this);
  }
}
