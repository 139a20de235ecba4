package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * News entry read from JSON by Gson. All seven fields are nullable, and the annotation strings
 * must match the JSON keys exactly.
 */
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
        // Mask 127 is binary 1111111 and covers all seven arguments, so every field starts as
        // null. A new field would need its own bit, 128, and this mask raised to 255.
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
    public HomeNewItem(Integer id, String articleSource, String sourceName, String title, String desc, String clickUrl, Integer orderNumber, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order: 1 is id and 64 is orderNumber.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : articleSource, (i & 4) != 0 ? null : sourceName, (i & 8) != 0 ? null : title, (i & 16) != 0 ? null : desc, (i & 32) != 0 ? null : clickUrl, (i & 64) != 0 ? null : orderNumber);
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
        // Labels use the JSON key names, such as article_source, not the Java field names.
        StringBuilder c = new StringBuilder("HomeNewItem(id=");
        c.append(this.id);
        c.append(", article_source=");
        c.append(this.articleSource);
        c.append(", source_name=");
        c.append(this.sourceName);
        c.append(", title=");
        c.append(this.title);
        c.append(", desc=");
        c.append(this.desc);
        c.append(", click_url=");
        c.append(this.clickUrl);
        c.append(", order_number=");
        c.append(this.orderNumber);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        String str = this.articleSource;
        String str2 = this.sourceName;
        String str3 = this.title;
        String str4 = this.desc;
        String str5 = this.clickUrl;
        Integer num2 = this.orderNumber;
        // Seven fields are folded with factor 31 in declaration order, with nulls counted as 0.
        // Keep this list in step with the one in equals.
        return ((((((((((((num == null ? 0 : num.hashCode()) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (str3 == null ? 0 : str3.hashCode())) * 31) + (str4 == null ? 0 : str4.hashCode())) * 31) + (str5 == null ? 0 : str5.hashCode())) * 31) + (num2 != null ? num2.hashCode() : 0);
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, homeNewItem.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.articleSource, homeNewItem.articleSource) && kotlin.jvm.internal.Intrinsics.areEqual(this.sourceName, homeNewItem.sourceName) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, homeNewItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.desc, homeNewItem.desc) && kotlin.jvm.internal.Intrinsics.areEqual(this.clickUrl, homeNewItem.clickUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, homeNewItem.orderNumber);
    }
}
