/*
 * Gson-mapped bundle of one Classify with its Optinal list and its ClassifySecond list. equals and
 * hashCode defer to the nested object and lists, so two bundles match only when the classify and
 * both lists, element by element in order, match.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

final public class ClassifyAndClassifySecond {

    @SerializedName("classify")
    private Classify classify;
	
	/**
	 * The JSON key is "optinals" while the field is optionals; toString prints the key's spelling.
	 */
	@SerializedName("optinals")
	private List<Optinal> optionals;
	
	@SerializedName("classify_seconds")
	private List<ClassifySecond> classify_seconds;

    /**
     * Both lists start null, and a list absent from the JSON stays null rather than empty, so
     * callers of the getters must check for null.
     */
    public ClassifyAndClassifySecond() {
        this(null, null, null);
    }

    public ClassifyAndClassifySecond(Classify classify, List<Optinal> optionals, List<ClassifySecond> classify_seconds) {
        this.classify = classify;
        this.optionals = optionals;
        this.classify_seconds = classify_seconds;
    }

    public Classify getClassify() {
        return classify;
    }

    public List<ClassifySecond> getClassifySeconds() {
        return classify_seconds;
    }

    public List<Optinal> getOptionals() {
        return optionals;
    }

    @Override
    public String toString() {
        return "ClassifyAndClassifySecond(" +
                "classify=" + classify +
                ", optinals=" + optionals +
                ", classify_seconds=" + classify_seconds +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifyAndClassifySecond)) {
            return false;
        }
        ClassifyAndClassifySecond classifyAndClassifySecond = (ClassifyAndClassifySecond) o;
        if (!Objects.equals(classify, classifyAndClassifySecond.classify)) {
            return false;
        }
        if (!Objects.equals(optionals, classifyAndClassifySecond.optionals)) {
            return false;
        }
        if (!Objects.equals(classify_seconds, classifyAndClassifySecond.classify_seconds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode folds in the element hashes in order, so reordering a list changes the
        // result.
        int result = classify == null ? 0 : classify.hashCode();
        result = result * 31 + (optionals == null ? 0 : optionals.hashCode());
        result = result * 31 + (classify_seconds == null ? 0 : classify_seconds.hashCode());
        return result;
    }
}
