/*
 * Gson-mapped answer analysis holding an id, a title, a question id and an image URL, with
 * value-based equals, hashCode and toString over all four fields.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 答案解析
 * */
final public class AnswerAnalysis {

    @SerializedName("id")
    private Integer id;
	
	@SerializedName("title")
	private String title;
	
	@SerializedName("question_id")
	private Integer question_id;
	
	@SerializedName("img_url")
	private String img_url;

    /**
     * All fields start null; Gson uses this constructor and leaves any field missing from the JSON
     * null.
     */
    public AnswerAnalysis() {
        this(null, null, null, null);
    }

    public AnswerAnalysis(Integer id, String title, Integer question_id, String img_url) {
        this.id = id;
        this.title = title;
        this.question_id = question_id;
        this.img_url = img_url;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. AnswerAnalysis(id=1, title=null, question_id=null,
        // img_url=null).
        return "AnswerAnalysis(" +
                "id=" + id +
                ", title=" + title +
                ", question_id=" + question_id +
                ", img_url=" + img_url +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnswerAnalysis)) {
            return false;
        }

        // Fields are compared with Objects.equals, so two nulls count as equal and a null never
        // equals a set value.
        AnswerAnalysis answerAnalysis = (AnswerAnalysis) o;
        if (!Objects.equals(id, answerAnalysis.id)) {
            return false;
        }
        if (!Objects.equals(title, answerAnalysis.title)) {
            return false;
        }
        if (!Objects.equals(question_id, answerAnalysis.question_id)) {
            return false;
        }
        if (!Objects.equals(img_url, answerAnalysis.img_url)) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        // A 31-based hash over the fields in declaration order, with null counting 0; id 1 with
        // every other field null gives ((1*31)*31)*31 = 29791.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (question_id == null ? 0 : question_id.hashCode());
        result = result * 31 + (img_url == null ? 0 : img_url.hashCode());
        return result;
    }
}
