package com.norvonor.start.bar.ui.fragment.main.data;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

/**
 * Adds image and link URL fields to a banner entry. Both stay null until set.
 */
public class HomeBannerItem extends BannerItem {

    public String imageUrl;
    public String linkUrl;

}
