package com.norvonor.start.bar.ui.fragment.main.data;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

/**
 * Adds image URL, link URL and description fields to a banner entry. They stay null until set; a
 * click opens linkUrl with the title and desc to share.
 */
public class HomeBannerItem extends BannerItem {

    public String imageUrl;
    public String linkUrl;
    public String desc;

}
