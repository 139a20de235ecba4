/*
 * Gson-mapped answer option, plus two client-side fields, option_flag and clicked. Equality and
 * hashing cover all eight fields, so setting clicked or changing the flag makes an option unequal
 * to its earlier state and changes its hash, which matters if options sit in hash-based
 * collections. withOptionFlag gives a copy with a new flag instead of changing the original.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 题目的选项
 * */
final public class AnswerOption {
    
    @SerializedName("id")
    private Integer id;
	
	@SerializedName("title")
	private String  title;
	
	@SerializedName("is_answer")
	private Integer is_answer;
	
	@SerializedName("question_id")
	private Integer question_id;
	
	@SerializedName("order_number")
	private Integer order_number;
	
	@SerializedName("img_url")
	private String img_url;
	
	/**
	 * This public field has no SerializedName, so Gson maps it under its own name; code can also
	 * assign it directly.
	 */
	public String option_flag;
	
	public boolean clicked;

    /**
     * order_number defaults to 0 and clicked to false, the rest to null; a field absent from the
     * JSON keeps this default.
     */
    public AnswerOption() {
        this(null, null, null, null, 0, null, null,false);
    }

    public AnswerOption(Integer id, String title, Integer is_answer, Integer question_id, Integer order_number, String img_url, String option_flag,boolean clicked) {
        this.id = id;
        this.title = title;
        this.is_answer = is_answer;
        this.question_id = question_id;
        this.order_number = order_number;
        this.img_url = img_url;
        this.option_flag = option_flag;
        this.clicked = clicked;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw Integer, so a null is_answer must be checked before unboxing to avoid a
     * NullPointerException.
     */
    public Integer getIsAnswer() {
        return is_answer;
    }

    @Override
    public String toString() {
        return "AnswerOption(" +
                "id=" + id +
                ", title=" + title +
                ", is_answer=" + is_answer +
                ", question_id=" + question_id +
                ", order_number=" + order_number +
                ", img_url=" + img_url +
                ", option_flag=" + option_flag +
                ", clicked=" + clicked +
                ')';
    }
	
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnswerOption)) {
            return false;
        }
        AnswerOption answerOption = (AnswerOption) o;
        if (!Objects.equals(id, answerOption.id)) {
            return false;
        }
        if (!Objects.equals(title, answerOption.title)) {
            return false;
        }
        if (!Objects.equals(is_answer, answerOption.is_answer)) {
            return false;
        }
        if (!Objects.equals(question_id, answerOption.question_id)) {
            return false;
        }
        if (!Objects.equals(order_number, answerOption.order_number)) {
            return false;
        }
        if (!Objects.equals(img_url, answerOption.img_url)) {
            return false;
        }
        if (!Objects.equals(option_flag, answerOption.option_flag)) {
            return false;
        }
            return clicked == answerOption.clicked;

    }

    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (is_answer == null ? 0 : is_answer.hashCode());
        result = result * 31 + (question_id == null ? 0 : question_id.hashCode());
        result = result * 31 + (order_number == null ? 0 : order_number.hashCode());
        result = result * 31 + (img_url == null ? 0 : img_url.hashCode());
        result = result * 31 + (option_flag == null ? 0 : option_flag.hashCode());
        // clicked adds 1 or 0 as the last term; with every other field null, a clicked option
        // hashes to 1 and an unclicked one to 0.
        result = result * 31 + (clicked ? 1 : 0);
        return result;
    }

    /**
     * Copies every field of the given option into a new one, replacing only option_flag, and
     * leaves the argument as it was. For example, a copy with flag "A" equals its source only if
     * the source's flag was already "A".
     */
    public static AnswerOption withOptionFlag(AnswerOption answerOption, String optionFlag) {
        return new AnswerOption(
                answerOption.id, answerOption.title, answerOption.is_answer,
                answerOption.question_id, answerOption.order_number, answerOption.img_url,
                optionFlag, answerOption.clicked);
    }
}
