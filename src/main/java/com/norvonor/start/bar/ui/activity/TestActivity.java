/*
 * Handles /app/test by choosing which test fragment to open from the static ChooseCache.examMode,
 * read at the moment openPage runs.
 */
package com.norvonor.start.bar.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.start.bar.ui.activity.base.BaseActivity;
import com.norvonor.start.bar.ui.fragment.test.TestFragment;
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment;
import com.xuexiang.xpage.core.PageOption;

import app.cache.ExamFlag;

@Route(path = "/app/test")
public final class TestActivity extends BaseActivity {
  @Override
  public final void openPage() {
    PageOption pageOption;
    ExamFlag flag = ChooseCache.examMode;
    // Only flag_mock_exam selects MockTestFragment; any other flag, including an examMode that was
    // never set and is still null, opens TestFragment.
    if (flag == ExamFlag.flag_mock_exam) {//模拟考试
      pageOption = new PageOption(MockTestFragment.class);
    } else {
      pageOption = new PageOption(TestFragment.class);
    }
    pageOption.open(this);
  }
}
