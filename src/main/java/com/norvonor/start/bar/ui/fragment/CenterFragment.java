/*
 * Shows one fixed web page inside this fragment's layout. onCreateContentView inflates the layout,
 * and initViews then finds the container and builds an AgentWeb view in it. The builder is given
 * the container and the view's size, its progress indicator is switched on, and the built instance
 * is readied and told to load the page. No listeners are registered.
 */
package com.norvonor.start.bar.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.norvonor.start.bar.ui.fragment.base.BaseFragment;
import com.norvonor.test.subject.R;
import com.just.agentweb.AgentWeb;
import com.xuexiang.xpage.annotation.Page;

import com.xuexiang.xpage.enums.CoreAnim;

import java.util.Objects;

@Page(anim = CoreAnim.none, name = "考试信息")
public final class CenterFragment extends BaseFragment {
    @Override
    public final void initViews() {
        final LinearLayout container = findViewById(R.id.center_web_container);
        // Embed the page in a full-size web view with the default progress indicator
        FragmentActivity activity = getActivity();
        // The AgentWeb builder needs an activity, and getActivity is null when the fragment is
        // detached, so this fails early with a plain message.
        Objects.requireNonNull(activity, "activity can not be null .");
        AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(activity, this);
        builder.container = container;
        // Both sizes are MATCH_PARENT, so the web view fills the container in width and height.
        builder.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AgentWeb.AgentBuilder indicatorAgent = new AgentWeb.IndicatorBuilder(builder).agentBuilder;
        indicatorAgent.enableIndicator = true;
        AgentWeb.PreAgentWeb preAgentWeb = new AgentWeb.CommonBuilder(indicatorAgent).createAgentWeb();
        // The calls run in the library's order: create, then ready, then go, which loads the page.
        preAgentWeb.ready();
        preAgentWeb.go("https://exam-portal.example/center-page");
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, boolean savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center, container, savedInstanceState);
    }
}
