/*
 * Handles the /app/login route, which SplashActivity uses when no user is cached, by opening
 * LoginFragment through a PageOption.
 */
package com.norvonor.start.bar.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.start.bar.ui.activity.base.BaseActivity;
import com.norvonor.start.bar.ui.fragment.login.LoginFragment;
import com.xuexiang.xpage.core.PageOption;

@Route(path = "/app/login")
public final class LoginActivity extends BaseActivity {
  @Override
  public final void openPage() {
    new PageOption(LoginFragment.class)
            .open(this);
  }
}
