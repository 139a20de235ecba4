// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: the activity that hosts pages.
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows pages (XPageFragment) one at a time in a full-screen container; each page opened after
 * the first goes on the back stack, and popping the last page finishes the activity.
 */
public class XPageActivity extends AppCompatActivity {
    /** Id of the page container, made on the first openPage. */
    public static final int PAGE_CONTAINER_ID = android.R.id.tabcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    /** The activity's own content view, or null to hold only pages. */
    protected View createContentView() {
        return null;
    }

    private int containerId() {
        if (findViewById(PAGE_CONTAINER_ID) == null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(PAGE_CONTAINER_ID);
            setContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return PAGE_CONTAINER_ID;
    }

    /**
     * Opens a page with its arguments; anims are enter, exit, pop-enter and pop-exit resources
     * (zeros for none). The first page of the activity never goes on the back stack.
     */
    public Fragment openPage(Class<? extends XPageFragment> pageClass, Bundle bundle, int[] anims,
                             boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment page = manager.getFragmentFactory().instantiate(getClassLoader(), pageClass.getName());
        page.setArguments(bundle);
        boolean first = manager.findFragmentById(containerId()) == null;
        FragmentTransaction transaction = manager.beginTransaction();
        if (anims != null && anims.length == 4 && !first) {
            transaction.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        }
        transaction.replace(PAGE_CONTAINER_ID, page, pageClass.getName());
        if (addToBackStack && !first) {
            transaction.addToBackStack(pageClass.getName());
        }
        transaction.commitAllowingStateLoss();
        return page;
    }

    /** Closes the top page; with none left beneath it, the activity finishes. */
    public void popPage() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

}
