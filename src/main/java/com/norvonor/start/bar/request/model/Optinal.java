package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Option entry read from JSON by Gson. The annotation strings are the JSON keys exactly as sent,
 * including "qustion_count". Respelling one stops that value from being read.
 */
public final class Optinal {
    @SerializedName("id")
    private Integer id;
    @SerializedName("classify_id")
    private Integer classifyId;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private Integer type;
    @SerializedName("qustion_count")
    private Integer questionCount;
    @SerializedName("order_number")
    private Integer orderNumber;

    public Optinal() {
        // Mask 63 sets all six bits. Only id, classifyId and title fall back to null; type,
        // questionCount and orderNumber fall back to 0. A JSON object missing those keys therefore
        // leaves them at 0, not null.
        this(null, null, null, null, null, null, 63, null);
    }

    public Optinal(Integer id, Integer classifyId, String title, Integer type, Integer questionCount, Integer orderNumber) {
        this.id = id;
        this.classifyId = classifyId;
        this.title = title;
        this.type = type;
        this.questionCount = questionCount;
        this.orderNumber = orderNumber;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public Optinal(Integer id, Integer classifyId, String title, Integer type, Integer questionCount, Integer orderNumber, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : classifyId, (i & 4) != 0 ? null : title, (i & 8) != 0 ? Integer.valueOf(0) : type, (i & 16) != 0 ? Integer.valueOf(0) : questionCount, (i & 32) != 0 ? Integer.valueOf(0) : orderNumber);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder c = new StringBuilder("Optinal(id=");
        c.append(this.id);
        c.append(", classify_id=");
        c.append(this.classifyId);
        c.append(", title=");
        c.append(this.title);
        c.append(", type=");
        c.append(this.type);
        c.append(", qustion_count=");
        c.append(this.questionCount);
        c.append(", order_number=");
        c.append(this.orderNumber);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        Integer num2 = this.classifyId;
        String str = this.title;
        Integer num3 = this.type;
        Integer num4 = this.questionCount;
        Integer num5 = this.orderNumber;
        // Nulls count as 0, and Integer 0 also hashes to 0. So a null type and a type of 0 give
        // the same hash, yet equals can still tell them apart.
        return ((((((((((num == null ? 0 : num.hashCode()) * 31) + (num2 == null ? 0 : num2.hashCode())) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (num3 == null ? 0 : num3.hashCode())) * 31) + (num4 == null ? 0 : num4.hashCode())) * 31) + (num5 != null ? num5.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optinal)) {
            return false;
        }
        Optinal optinal = (Optinal) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, optinal.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.classifyId, optinal.classifyId) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, optinal.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, optinal.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.questionCount, optinal.questionCount) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, optinal.orderNumber);
    }
}
