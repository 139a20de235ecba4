/*
 * Holds one banner entry that Gson fills from JSON, each field bound to the snake_case key named
 * in its annotation. The no-arg constructor goes through the mask constructor with every bit set,
 * so a new instance starts with all six fields null, and Gson then writes only the keys present in
 * the JSON. Getters expose the four string fields. id and orderNumber are read only by toString,
 * hashCode and equals, which compare every field by value.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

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
        // 63 is binary 111111, one bit per parameter from id (1) to orderNumber (32), so all six
        // fields become null; the marker argument only makes this signature distinct.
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
    public HomeBannerItem(Integer id, String title, String desc, String clickUrl, String imgUrl, Integer orderNumber, int mask, DefaultConstructorMarker marker) {
        // Every default here is null, so a set bit and a null argument give the same field; for
        // example mask 5 (bits 1 and 4) clears id and desc and keeps the other four arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : desc, (mask & 8) != 0 ? null : clickUrl, (mask & 16) != 0 ? null : imgUrl, (mask & 32) != 0 ? null : orderNumber);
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
        // The labels use the JSON key names, so the output reads click_url and img_url rather than
        // the Java field names.
        StringBuilder sb = new StringBuilder("HomeBannerItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", click_url=");
        sb.append(this.clickUrl);
        sb.append(", img_url=");
        sb.append(this.imgUrl);
        sb.append(", order_number=");
        sb.append(this.orderNumber);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return ((((((((((id == null ? 0 : id.hashCode()) * 31) + (title == null ? 0 : title.hashCode())) * 31) + (desc == null ? 0 : desc.hashCode())) * 31) + (clickUrl == null ? 0 : clickUrl.hashCode())) * 31) + (imgUrl == null ? 0 : imgUrl.hashCode())) * 31) + (orderNumber != null ? orderNumber.hashCode() : 0);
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
        return Objects.equals(this.id, homeBannerItem.id) && Objects.equals(this.title, homeBannerItem.title) && Objects.equals(this.desc, homeBannerItem.desc) && Objects.equals(this.clickUrl, homeBannerItem.clickUrl) && Objects.equals(this.imgUrl, homeBannerItem.imgUrl) && Objects.equals(this.orderNumber, homeBannerItem.orderNumber);
    }
}
