// Stand-in for XPage (com.xuexiang.xpage), which no registry serves: what opens a page.
package com.xuexiang.xpage.core;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

public final class PageOption {
    private final Class<? extends XPageFragment> pageClass;

    public PageOption(Class<? extends XPageFragment> pageClass) {
        this.pageClass = pageClass;
    }

    /**
     * Opens the page in the activity's page container.
     */
    public Fragment open(XPageActivity activity) {
        return activity.openPage(pageClass, null, XPageFragment.pageAnimations(pageClass), true);
    }
}
