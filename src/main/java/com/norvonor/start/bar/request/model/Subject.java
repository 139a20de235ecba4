package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subject entry read from JSON by Gson. id, name and icon are nullable, while orderNumber falls
 * back to 0 when its key is absent.
 */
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
        // Mask 15 is binary 1111 and covers all four arguments. Bit 8 maps orderNumber to 0 rather
        // than null.
        this(null, null, null, null, 15, null);
    }

    public Subject(Integer id, String name, String icon, Integer orderNumber) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.orderNumber = orderNumber;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public Subject(Integer id, String name, String icon, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : name, (i & 4) != 0 ? null : icon, (i & 8) != 0 ? Integer.valueOf(0) : num);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        StringBuilder c = new StringBuilder("Subject(id=");
        c.append(this.id);
        c.append(", name=");
        c.append(this.name);
        c.append(", icon=");
        c.append(this.icon);
        c.append(", order_number=");
        c.append(this.orderNumber);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        String str = this.name;
        String str2 = this.icon;
        Integer num2 = this.orderNumber;
        // With every field at its default, only orderNumber is non-null, and Integer 0 hashes to
        // 0. So the hash of a default Subject is 0.
        return ((((((num == null ? 0 : num.hashCode()) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (num2 != null ? num2.hashCode() : 0);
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
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, subject.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, subject.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.icon, subject.icon) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, subject.orderNumber);
    }
}
