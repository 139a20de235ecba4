// Stand-in for XUI (com.xuexiang.xui), which no registry serves: one banner entry.
package com.xuexiang.xui.widget.banner.widget.banner;

/** The image a banner page shows and the title written over it. */
public class BannerItem {
    public String title;
    public String imgUrl;
}
