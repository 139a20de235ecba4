/*
 * Top-level payload holding a banner list and a news list, which Gson parses from the banners and
 * news keys into HomeBannerItem and HomeNewItem elements. Both lists start as null, not empty, so
 * callers of getBanners and getNews must handle null when a key is missing from the JSON.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class HomeConfigInfo {
    @SerializedName("banners")
    private List<HomeBannerItem> banners;
    @SerializedName("news")
    private List<HomeNewItem> news;

    public HomeConfigInfo() {
        // Mask 3 sets both bits, so banners and news both start null.
        this(null, null, 3, null);
    }

    public HomeConfigInfo(List<HomeBannerItem> banners, List<HomeNewItem> news) {
        this.banners = banners;
        this.news = news;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public HomeConfigInfo(List banners, List news, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : banners, (mask & 2) != 0 ? null : news);
    }

    public final List<HomeBannerItem> getBanners() {
        return this.banners;
    }

    public final List<HomeNewItem> getNews() {
        return this.news;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeConfigInfo(banners=");
        sb.append(this.banners);
        sb.append(", news=");
        sb.append(this.news);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // A null list adds 0, so an instance with both lists null hashes to 0; otherwise the
        // banners hash is multiplied by 31 before the news hash is added, so the order of the two
        // lists matters.
        return ((banners == null ? 0 : banners.hashCode()) * 31) + (news != null ? news.hashCode() : 0);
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
        return Objects.equals(this.banners, that.banners) && Objects.equals(this.news, that.news);
    }
}
