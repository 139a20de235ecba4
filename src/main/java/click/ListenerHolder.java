package click;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

// Holds the object behind the banner and linkage adapter callbacks
public final class ListenerHolder implements BaseBanner.OnItemClickListener<BannerItem>, LinkagePrimaryAdapter.OnLinkageListener {

    /**
     * Kept as a plain Object, so no type is checked when it is stored.
     */
    public final Object delegate;

    // Constructor accepting a listener instance
    public ListenerHolder(Object listener) {
        delegate = listener;
    }

    // A banner page opens its link in the web page, with its title and description to share.
    @Override
    public void onItemClick(View view, BannerItem item, int position) {
        HomeBannerItem banner = (HomeBannerItem) item;
        ARouter.getInstance().build("/app/web").withString("h5Url", banner.linkUrl)
                .withString("shareTitle", banner.title).withString("shareDesc", banner.desc).navigation();
    }

    // A subject on the left scrolls the linkage list (the delegate) to its classifies.
    @Override
    public void onLinkageClick(LinkagePrimaryViewHolder holder, String title) {
        ((LinkageRecyclerView<?>) delegate).scrollToGroup(holder.getBindingAdapterPosition());
    }
}
