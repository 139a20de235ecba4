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

import anim.PageAnim;

/**
 * Presumably read by the XPage page registry, which this file doesn't show. PageAnim.none is
 * passed as the page animation.
 */
@Page(name = "MyPage", anim = PageAnim.none)
public final class MyFragment extends BaseFragment {
	public static final int DEFAULT_FLAG = 0;

	/**
	 * Runs the base step first, then sets the logout entry label. It is recomputed on every call,
	 * so it follows later changes to UserCache.loginInfo.
	 */
	@Override
	public final void L() {
		super.L();
		// A stored login means the entry offers logging out, otherwise logging in
		String text = UserCache.loginInfo != null ? "退出" : "去登录";
		((SuperTextView) this.findCachedViewById(R.id.logout_app)).getLeftTextView().setText(text);
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void bindListeners() {
		// One shared listener serves both labels; this fragment sets no separate handler for
		// logging in.
		this.findCachedViewById(R.id.logout_app).setOnClickListener(ExamModeClickListener.logoutListener);
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
		return inflater.inflate(R.layout.fragment_my, group, attachToRoot);
	}
}
