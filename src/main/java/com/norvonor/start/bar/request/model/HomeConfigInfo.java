package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Top-level home payload holding the banner and news lists. Either list stays null when its JSON
 * key is missing, so callers must check before iterating.
 */
public final class HomeConfigInfo {
    @SerializedName("banners")
    private List<HomeBannerItem> banners;
    @SerializedName("news")
    private List<HomeNewItem> news;

    public HomeConfigInfo() {
        // Mask 3 sets both bits, so both lists start as null rather than empty.
        this(null, null, 3, null);
    }

    public HomeConfigInfo(List<HomeBannerItem> list, List<HomeNewItem> list2) {
        this.banners = list;
        this.news = list2;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public HomeConfigInfo(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }

    public final List<HomeBannerItem> getBanners() {
        return this.banners;
    }

    public final List<HomeNewItem> getNews() {
        return this.news;
    }

    @Override
    public final String toString() {
        StringBuilder c = new StringBuilder("HomeConfigInfo(banners=");
        c.append(this.banners);
        c.append(", news=");
        c.append(this.news);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        List<HomeBannerItem> list = this.banners;
        List<HomeNewItem> list2 = this.news;
        // The hash depends on list contents, so changing a list after this object is put in a
        // hashed collection changes its hash.
        return ((list == null ? 0 : list.hashCode()) * 31) + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeConfigInfo)) {
            return false;
        }
        HomeConfigInfo that = (HomeConfigInfo) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.banners, that.banners) && kotlin.jvm.internal.Intrinsics.areEqual(this.news, that.news);
    }
}
