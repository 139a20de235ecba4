/*
 * Describes one selectable entry with an id, a classify id, a title, a type, a question count and
 * an order number, which Gson parses from the keys in the annotations. Its defaults are mixed: id,
 * classifyId and title start null, while type, questionCount and orderNumber start at 0. Only id
 * and title have getters; toString, hashCode and equals read the other fields.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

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
        // Mask 63 sets all six bits, so id, classifyId and title start null, and type,
        // questionCount and orderNumber start at 0 rather than null.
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
    public Optinal(Integer id, Integer classifyId, String title, Integer type, Integer questionCount, Integer orderNumber, int mask, DefaultConstructorMarker marker) {
        // Bits 8, 16 and 32 default to Integer 0 rather than null; for example mask 12 (4 plus 8)
        // gives a null title and a type of 0 and keeps the other arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : classifyId, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? Integer.valueOf(0) : type, (mask & 16) != 0 ? Integer.valueOf(0) : questionCount, (mask & 32) != 0 ? Integer.valueOf(0) : orderNumber);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Optinal(id=");
        sb.append(this.id);
        sb.append(", classify_id=");
        sb.append(this.classifyId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", qustion_count=");
        sb.append(this.questionCount);
        sb.append(", order_number=");
        sb.append(this.orderNumber);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // A no-arg instance still hashes to 0, because Integer 0 hashes to 0 just as null does,
        // yet equals tells 0 apart from null, so such an instance is not equal to one with all
        // fields null.
        return ((((((((((id == null ? 0 : id.hashCode()) * 31) + (classifyId == null ? 0 : classifyId.hashCode())) * 31) + (title == null ? 0 : title.hashCode())) * 31) + (type == null ? 0 : type.hashCode())) * 31) + (questionCount == null ? 0 : questionCount.hashCode())) * 31) + (orderNumber != null ? orderNumber.hashCode() : 0);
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
        return Objects.equals(this.id, optinal.id) && Objects.equals(this.classifyId, optinal.classifyId) && Objects.equals(this.title, optinal.title) && Objects.equals(this.type, optinal.type) && Objects.equals(this.questionCount, optinal.questionCount) && Objects.equals(this.orderNumber, optinal.orderNumber);
    }
}
