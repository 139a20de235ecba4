/*
 * Describes one subject with an id, name, icon and order number, which Gson fills from the
 * annotated keys. The no-arg constructor sets all four mask bits, leaving id, name and icon null
 * while orderNumber starts at 0. Only id and name have getters.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class Subject {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("order_number")
    private Integer orderNumber;

    public Subject() {
        this(null, null, null, null, 15, null);
    }

    public Subject(Integer id, String name, String icon, Integer orderNumber) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.orderNumber = orderNumber;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public Subject(Integer id, String name, String icon, Integer orderNumber, int mask, DefaultConstructorMarker marker) {
        // Bit 8 alone defaults to Integer 0 rather than null; for example mask 9 (1 plus 8) gives
        // a null id and an orderNumber of 0 and keeps name and icon.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : icon, (mask & 8) != 0 ? Integer.valueOf(0) : orderNumber);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Subject(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", order_number=");
        sb.append(this.orderNumber);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return ((((((id == null ? 0 : id.hashCode()) * 31) + (name == null ? 0 : name.hashCode())) * 31) + (icon == null ? 0 : icon.hashCode())) * 31) + (orderNumber != null ? orderNumber.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subject)) {
            return false;
        }
        Subject subject = (Subject) obj;
        // Because orderNumber defaults to 0, a no-arg Subject is not equal to one built with four
        // nulls, though both hash to 0 since Integer 0 also hashes to 0.
        return Objects.equals(this.id, subject.id) && Objects.equals(this.name, subject.name) && Objects.equals(this.icon, subject.icon) && Objects.equals(this.orderNumber, subject.orderNumber);
    }
}
