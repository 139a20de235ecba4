package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Question record read from JSON by Gson. All fields are boxed and nullable. score is a Double, so
 * fractional values are kept.
 */
public final class Question {
    @SerializedName("id")
    private Integer id;
    @SerializedName("score")
    private Double score;
    @SerializedName("title")
    private String title;
    @SerializedName("question_type_id")
    private Integer questionTypeId;
    @SerializedName("classify_second_id")
    private Integer classifySecondId;
    @SerializedName("order_number")
    private Integer orderNumber;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("is_optional")
    private Integer isOptional;
    @SerializedName("optional_id")
    private Integer optionalId;

    public Question() {
        // Mask 511 is binary 111111111, one bit for each of the nine arguments. id, score,
        // questionTypeId, classifySecondId and orderNumber default to 0 or 0.0. title, imgUrl,
        // isOptional and optionalId default to null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public Question(Integer id, Double score, String title, Integer questionTypeId, Integer classifySecondId, Integer orderNumber, String imgUrl, Integer isOptional, Integer optionalId) {
        this.id = id;
        this.score = score;
        this.title = title;
        this.questionTypeId = questionTypeId;
        this.classifySecondId = classifySecondId;
        this.orderNumber = orderNumber;
        this.imgUrl = imgUrl;
        this.isOptional = isOptional;
        this.optionalId = optionalId;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public Question(Integer id, Double score, String title, Integer questionTypeId, Integer classifySecondId, Integer orderNumber, String imgUrl, Integer isOptional, Integer optionalId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 256 is the ninth argument, optionalId, so a tenth field would take bit 512.
        this((i & 1) != 0 ? Integer.valueOf(0) : id, (i & 2) != 0 ? Double.valueOf(0.0d) : score, (i & 4) != 0 ? null : title, (i & 8) != 0 ? Integer.valueOf(0) : questionTypeId, (i & 16) != 0 ? Integer.valueOf(0) : classifySecondId, (i & 32) != 0 ? Integer.valueOf(0) : orderNumber, (i & 64) != 0 ? null : imgUrl, (i & 128) != 0 ? null : isOptional, (i & 256) != 0 ? null : optionalId);
    }

    public final Integer getClassifySecondId() {
        return this.classifySecondId;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getQuestionTypeId() {
        return this.questionTypeId;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final Integer getOptionalId() {
        return this.optionalId;
    }

    public final Double getScore() {
        return this.score;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * title is the only field with a setter, and it takes part in hashCode and equals. Changing it
     * while the object is in a HashSet, or is a HashMap key, makes it unreachable there.
     */
    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public final String toString() {
        StringBuilder c = new StringBuilder("Question(id=");
        c.append(this.id);
        c.append(", score=");
        c.append(this.score);
        c.append(", title=");
        c.append(this.title);
        c.append(", question_type_id=");
        c.append(this.questionTypeId);
        c.append(", classify_second_id=");
        c.append(this.classifySecondId);
        c.append(", order_number=");
        c.append(this.orderNumber);
        c.append(", img_url=");
        c.append(this.imgUrl);
        c.append(", is_optional=");
        c.append(this.isOptional);
        c.append(", optional_id=");
        c.append(this.optionalId);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        Double d = this.score;
        String str = this.title;
        Integer num2 = this.questionTypeId;
        Integer num3 = this.classifySecondId;
        Integer num4 = this.orderNumber;
        String str2 = this.imgUrl;
        Integer num5 = this.isOptional;
        Integer num6 = this.optionalId;
        // score is hashed with Double.hashCode, so 0.0 and -0.0 give different hashes. The other
        // fields follow the factor-31, null-as-0 scheme in declaration order.
        return ((((((((((((((((num == null ? 0 : num.hashCode()) * 31) + (d == null ? 0 : d.hashCode())) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (num2 == null ? 0 : num2.hashCode())) * 31) + (num3 == null ? 0 : num3.hashCode())) * 31) + (num4 == null ? 0 : num4.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (num5 == null ? 0 : num5.hashCode())) * 31) + (num6 != null ? num6.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Question)) {
            return false;
        }
        Question question = (Question) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, question.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.score, question.score) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, question.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.questionTypeId, question.questionTypeId) && kotlin.jvm.internal.Intrinsics.areEqual(this.classifySecondId, question.classifySecondId) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderNumber, question.orderNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.imgUrl, question.imgUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.isOptional, question.isOptional) && kotlin.jvm.internal.Intrinsics.areEqual(this.optionalId, question.optionalId);
    }
}
