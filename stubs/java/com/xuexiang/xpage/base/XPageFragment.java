// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: the page fragment.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.CoreSwitchBean;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.utils.TitleBar;

/**
 * A page: a title bar (initTitleBar) over the content view (onCreateContentView); once both are
 * built, initViews and then initListeners run.
 */
public abstract class XPageFragment extends Fragment {

    /** The page's content, inflated into the given container. */
    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    /** Looks up the content's views; runs after the title bar is built. */
    protected abstract void initViews();

    /** Sets the listeners; runs after initViews. */
    protected abstract void initListeners();

    /** The title bar: the page name of @Page as title, the back arrow pops the page. */
    protected TitleBar initTitleBar() {
        TitleBar titleBar = new TitleBar(requireContext());
        titleBar.setTitle(getPageName());
        titleBar.setLeftClickListener(v -> popToBack());
        return titleBar;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = initTitleBar();
        if (titleBar != null) {
            root.addView(titleBar);
        }
        View content = onCreateContentView(inflater, root, false);
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    /** The name given by @Page, or the class name. */
    public String getPageName() {
        Page page = getClass().getAnnotation(Page.class);
        return page != null && !page.name().isEmpty() ? page.name() : getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    /** Opens a page over this one, with the animation its @Page names. */
    public Fragment openPage(Class<? extends XPageFragment> pageClass) {
        return openPage(pageClass, null, pageAnimations(pageClass));
    }

    /** Opens a page over this one with arguments and animations (see CoreSwitchBean). */
    public Fragment openPage(Class<? extends XPageFragment> pageClass, Bundle bundle, int[] anims) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof XPageActivity) {
            return ((XPageActivity) activity).openPage(pageClass, bundle, anims, true);
        }
        throw new IllegalStateException("pages open only in an XPageActivity");
    }

    /** Closes this page; the activity finishes when it was the last one. */
    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof XPageActivity) {
            ((XPageActivity) activity).popPage();
        } else if (activity != null) {
            activity.finish();
        }
    }

    /** The animations that @Page gives a page class. */
    public static int[] pageAnimations(Class<? extends XPageFragment> pageClass) {
        Page page = pageClass.getAnnotation(Page.class);
        return CoreSwitchBean.convertAnimations(page != null ? page.anim() : CoreAnim.slide);
    }
}
