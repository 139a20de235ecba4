/*
 * Common base type for the app's page fragments; it adds nothing to XPageFragment.
 */
package com.norvonor.start.bar.ui.fragment.base;

import com.xuexiang.xpage.base.XPageFragment;

public abstract class BaseFragment extends XPageFragment {
}
