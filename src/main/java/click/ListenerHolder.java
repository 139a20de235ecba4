package click;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.tabbar.TabControlView;

// Holds the object behind the banner, tab bar and linkage adapter callbacks
public final class ListenerHolder implements BaseBanner.e_2, TabControlView.b_2, LinkagePrimaryAdapter.a_2 {

    /**
     * Kept as a plain Object, so no type is checked when it is stored.
     */
    public final Object delegate;

    // Constructor accepting a listener instance
    public ListenerHolder(Object listener) {
        delegate = listener;
    }

}
