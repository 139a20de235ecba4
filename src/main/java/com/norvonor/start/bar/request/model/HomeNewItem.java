/*
 * Models one news article entry that Gson parses from JSON, with seven fields bound to the keys in
 * their annotations, including article_source and source_name. Every construction path ends in the
 * seven-argument constructor. The no-arg form sets every mask bit, so all fields start null until
 * Gson writes the keys that are present. Five string getters expose the content fields, while id
 * and orderNumber take part only in toString, hashCode and equals, which treat two items as equal
 * when every field matches, nulls included.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class HomeNewItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("article_source")
    private String articleSource;
    @SerializedName("source_name")
    private String sourceName;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("order_number")
    private Integer orderNumber;

    public HomeNewItem() {
        // 127 is binary 1111111, covering the seven bits 1 through 64 that map to id through
        // orderNumber in parameter order.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public HomeNewItem(Integer id, String articleSource, String sourceName, String title, String desc, String clickUrl, Integer orderNumber) {
        this.id = id;
        this.articleSource = articleSource;
        this.sourceName = sourceName;
        this.title = title;
        this.desc = desc;
        this.clickUrl = clickUrl;
        this.orderNumber = orderNumber;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public HomeNewItem(Integer id, String articleSource, String sourceName, String title, String desc, String clickUrl, Integer orderNumber, int mask, DefaultConstructorMarker marker) {
        // All defaults are null here; for example mask 96 (32 plus 64) nulls clickUrl and
        // orderNumber and keeps the first five arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : articleSource, (mask & 4) != 0 ? null : sourceName, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : desc, (mask & 32) != 0 ? null : clickUrl, (mask & 64) != 0 ? null : orderNumber);
    }

    public final String getArticleSource() {
        return this.articleSource;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeNewItem(id=");
        sb.append(this.id);
        sb.append(", article_source=");
        sb.append(this.articleSource);
        sb.append(", source_name=");
        sb.append(this.sourceName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", click_url=");
        sb.append(this.clickUrl);
        sb.append(", order_number=");
        sb.append(this.orderNumber);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as result times 31 plus the field hash, with null
        // counting as 0, so an item whose fields are all null hashes to 0; int overflow simply
        // wraps.
        return ((((((((((((id == null ? 0 : id.hashCode()) * 31) + (articleSource == null ? 0 : articleSource.hashCode())) * 31) + (sourceName == null ? 0 : sourceName.hashCode())) * 31) + (title == null ? 0 : title.hashCode())) * 31) + (desc == null ? 0 : desc.hashCode())) * 31) + (clickUrl == null ? 0 : clickUrl.hashCode())) * 31) + (orderNumber != null ? orderNumber.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNewItem)) {
            return false;
        }
        HomeNewItem homeNewItem = (HomeNewItem) obj;
        // Objects.equals makes two null fields compare equal, which matches the zero that null
        // contributes to hashCode.
        return Objects.equals(this.id, homeNewItem.id) && Objects.equals(this.articleSource, homeNewItem.articleSource) && Objects.equals(this.sourceName, homeNewItem.sourceName) && Objects.equals(this.title, homeNewItem.title) && Objects.equals(this.desc, homeNewItem.desc) && Objects.equals(this.clickUrl, homeNewItem.clickUrl) && Objects.equals(this.orderNumber, homeNewItem.orderNumber);
    }
}
