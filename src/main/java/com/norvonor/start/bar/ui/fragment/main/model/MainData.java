/*
 * Holds one immutable row of the home list. viewType picks the delegate, and each delegate reads
 * one of the other three fields and copes with null there: the banner delegate reads mainBanner,
 * the choose delegate reads mainItems and the news delegate reads newInfo. equals, hashCode and
 * toString use all four fields and handle null fields.
 */
package com.norvonor.start.bar.ui.fragment.main.model;

import com.norvonor.start.bar.request.model.HomeNewItem;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.List;
import java.util.Objects;

public final class MainData {
    @Override
    public final String toString() {
        return "MainData(viewType=" + viewType + ", mainBanner=" + mainBanner + ", mainItems=" + mainItems + ", newInfo=" + newInfo + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainData)) {
            return false;
        }
        MainData that = (MainData) o;
        if (viewType != that.viewType) {
            return false;
        }
        if (!Objects.equals(mainBanner, that.mainBanner)) {
            return false;
        }
        if (!Objects.equals(mainItems, that.mainItems)) {
            return false;
        }
        if (!Objects.equals(newInfo, that.newInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from viewType and folds in each field with a multiplier of 31, a null
        // field counting as 0. For example, viewType 2 with all fields null gives 2, then 62, then
        // 1922 and finally 59582.
        int result = viewType;
        result = 31 * result + (mainBanner == null ? 0 : mainBanner.hashCode());
        result = 31 * result + (mainItems == null ? 0 : mainItems.hashCode());
        result = 31 * result + (newInfo == null ? 0 : newInfo.hashCode());
        return result;
    }

    public final int viewType;
    public final List<BannerItem> mainBanner;
    public final List<String> mainItems;
    public final HomeNewItem newInfo;

    public MainData(int viewType, List<? extends BannerItem> mainBanner, List<String> mainItems, HomeNewItem newInfo) {
        this.viewType = viewType;
        // The unchecked cast changes only the static type; the caller's list is stored as it is,
        // not copied.
        this.mainBanner = (List<BannerItem>) mainBanner;
        this.mainItems = mainItems;
        this.newInfo = newInfo;
    }

}
