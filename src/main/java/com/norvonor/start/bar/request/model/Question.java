/*
 * Holds one question record parsed by Gson, with nine fields bound to the annotated keys,
 * including a Double score, an image URL and the is_optional and optional_id values. The no-arg
 * constructor sets all nine mask bits. That makes id, score, questionTypeId, classifySecondId and
 * orderNumber start at 0 or 0.0, while title, imgUrl, isOptional and optionalId start null. Title
 * is the only field with a setter, and because it feeds hashCode and equals, changing it alters
 * how the instance compares and hashes.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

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
        // 511 is binary 111111111, one bit for each of the nine parameters from id (1) to
        // optionalId (256).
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
    public Question(Integer id, Double score, String title, Integer questionTypeId, Integer classifySecondId, Integer orderNumber, String imgUrl, Integer isOptional, Integer optionalId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 8, 16 and 32 default to zero values and bits 4, 64, 128 and 256 default to
        // null; for example mask 6 (2 plus 4) sets score to 0.0 and title to null and keeps the
        // other seven arguments.
        this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? Double.valueOf(0.0d) : score, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? Integer.valueOf(0) : questionTypeId, (mask & 16) != 0 ? Integer.valueOf(0) : classifySecondId, (mask & 32) != 0 ? Integer.valueOf(0) : orderNumber, (mask & 64) != 0 ? null : imgUrl, (mask & 128) != 0 ? null : isOptional, (mask & 256) != 0 ? null : optionalId);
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
     * Do not change the title of an instance held in a hash-based set or used as a map key,
     * because its hashCode would then no longer match the bucket it was stored in.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Question(id=");
        sb.append(this.id);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", question_type_id=");
        sb.append(this.questionTypeId);
        sb.append(", classify_second_id=");
        sb.append(this.classifySecondId);
        sb.append(", order_number=");
        sb.append(this.orderNumber);
        sb.append(", img_url=");
        sb.append(this.imgUrl);
        sb.append(", is_optional=");
        sb.append(this.isOptional);
        sb.append(", optional_id=");
        sb.append(this.optionalId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Each field joins as result times 31 plus its hash, with null counting as 0; score uses
        // Double.hashCode, which is based on the bit pattern, so 0.0 and -0.0 give different
        // hashes.
        return ((((((((((((((((id == null ? 0 : id.hashCode()) * 31) + (score == null ? 0 : score.hashCode())) * 31) + (title == null ? 0 : title.hashCode())) * 31) + (questionTypeId == null ? 0 : questionTypeId.hashCode())) * 31) + (classifySecondId == null ? 0 : classifySecondId.hashCode())) * 31) + (orderNumber == null ? 0 : orderNumber.hashCode())) * 31) + (imgUrl == null ? 0 : imgUrl.hashCode())) * 31) + (isOptional == null ? 0 : isOptional.hashCode())) * 31) + (optionalId != null ? optionalId.hashCode() : 0);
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
        // score goes through Objects.equals and so Double.equals, which compares bit patterns: NaN
        // equals NaN and 0.0 differs from -0.0, in step with hashCode.
        return Objects.equals(this.id, question.id) && Objects.equals(this.score, question.score) && Objects.equals(this.title, question.title) && Objects.equals(this.questionTypeId, question.questionTypeId) && Objects.equals(this.classifySecondId, question.classifySecondId) && Objects.equals(this.orderNumber, question.orderNumber) && Objects.equals(this.imgUrl, question.imgUrl) && Objects.equals(this.isOptional, question.isOptional) && Objects.equals(this.optionalId, question.optionalId);
    }
}
