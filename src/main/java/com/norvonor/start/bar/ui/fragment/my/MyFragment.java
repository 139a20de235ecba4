package com.norvonor.start.bar.ui.fragment.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cache.UserCache;
import click.ExamModeClickListener;
import com.norvonor.start.bar.ui.fragment.base.BaseFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Presumably read by the XPage page registry, which this file doesn't show. CoreAnim.none is
 * passed as the page animation.
 */
@Page(name = "MyPage", anim = CoreAnim.none)
public final class MyFragment extends BaseFragment {
	public static final int DEFAULT_FLAG = 0;

	/**
	 * Runs the base step first, then sets the logout entry label. It is recomputed on every call,
	 * so it follows later changes to UserCache.loginInfo.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// A stored login means the entry offers logging out, otherwise logging in
		String text = UserCache.user != null ? "退出" : "去登录";
		((SuperTextView) this.findViewById(R.id.logout_app)).getLeftTextView().setText(text);
	}

	@Override
	public final void initViews() {
	}

	@Override
	public final void initListeners() {
		// One shared listener serves both labels; this fragment sets no separate handler for
		// logging in.
		this.findViewById(R.id.logout_app).setOnClickListener(ExamModeClickListener.logoutListener);
	}

	@Override
	public final View onCreateContentView(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
		return inflater.inflate(R.layout.fragment_my, group, attachToRoot);
	}
}
