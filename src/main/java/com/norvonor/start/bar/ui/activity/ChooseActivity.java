/*
 * Answers the /app/choose route by opening ChooseSubjectFragment as its page once BaseActivity has
 * set the theme and created the activity.
 */
package com.norvonor.start.bar.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.start.bar.ui.activity.base.BaseActivity;
import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment;
import com.xuexiang.xpage.core.PageOption;

@Route(path = "/app/choose")
public final class ChooseActivity extends BaseActivity {
  @Override
  public final void openPage() {
    new PageOption(ChooseSubjectFragment.class)
            .open(this);
  }
}
