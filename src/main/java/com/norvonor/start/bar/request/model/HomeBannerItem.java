package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Banner entry read from JSON by Gson. Every field is nullable. The annotation strings are the
 * exact JSON keys, so renaming a field is harmless, but editing an annotation changes which key is
 * read.
 */
public final class HomeBannerItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("click_url")
    private String clickUrl;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("order_number")
    private Integer orderNumber;

    public HomeBannerItem() {
        // Mask 63 is binary 111111, one bit for each of the six arguments, so every field starts
        // as null.
        this(null, null, null, null, null, null, 63, null);
    }

    public HomeBannerItem(Integer id, String title, String desc, String clickUrl, String imgUrl, Integer orderNumber) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.clickUrl = clickUrl;
        this.imgUrl = imgUrl;
        this.orderNumber = orderNumber;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public HomeBannerItem(Integer id, String title, String desc, String clickUrl, String imgUrl, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : desc, (i & 8) != 0 ? null : clickUrl, (i & 16) != 0 ? null : imgUrl, (i & 32) != 0 ? null : num);
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        // Labels use the JSON key names, such as click_url, not the Java field names.
        StringBuilder c = new StringBuilder("HomeBannerItem(id=");
        c.append(this.id);
        c.append(", title=");
        c.append(this.title);
        c.append(", desc=");
        c.append(this.desc);
        c.append(", click_url=");
        c.append(this.clickUrl);
        c.append(", img_url=");
        c.append(this.imgUrl);
        c.append(", order_number=");
        c.append(this.orderNumber);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        String str = this.title;
        String str2 = this.desc;
        String str3 = this.clickUrl;
        String str4 = this.imgUrl;
        Integer num2 = this.orderNumber;
        // Nulls count as 0, and fields are folded with factor 31 in declaration order. Any field
        // compared in equals must also be added here.
        return ((((((((((num == null ? 0 : num.hashCode()) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (str3 == null ? 0 : str3.hashCode())) * 31) + (str4 == null ? 0 : str4.hashCode())) * 31) + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBannerItem)) {
            return false;
        }
        HomeBannerItem homeBannerItem = (HomeBannerItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, homeBannerItem.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, homeBannerItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.desc, homeBannerItem.desc) && kotlin.jvm.internal.Intrinsics.areEqual(this.clickUrl, homeBannerItem.clickUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.imgUrl, homeBannerItem.imgUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, homeBannerItem.orderNumber);
    }
}
