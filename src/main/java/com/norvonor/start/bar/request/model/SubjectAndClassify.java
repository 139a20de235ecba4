package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Gson fills these fields from the "subject" and "classifys" JSON keys. Either field may be null
 * when its key is absent or when the mask constructor replaces it.
 */
public final class SubjectAndClassify {

    @SerializedName("subject")
    private Subject subject;

    @SerializedName("classifys")
    private List<ClassifyAndClassifySecond> classifys;

    public SubjectAndClassify() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    public SubjectAndClassify(Subject subject, List<ClassifyAndClassifySecond> classifys) {
        this.subject = subject;
        this.classifys = classifys;
    }

    // Replaces the arguments flagged in mask with their defaults.
    public SubjectAndClassify(Subject subject, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : subject, (mask & 2) != 0 ? null : list);
    }

    public final List<ClassifyAndClassifySecond> getClassifys() {
        return this.classifys;
    }

    public final Subject getSubject() {
        return this.subject;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectAndClassify)) {
            return false;
        }
        SubjectAndClassify subject_and_classify = (SubjectAndClassify) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subject, subject_and_classify.subject) && kotlin.jvm.internal.Intrinsics.areEqual(this.classifys, subject_and_classify.classifys);
    }

    @Override
    public int hashCode() {
        Subject subject = this.subject;
        // A null field counts as 0. For example, a subject hash of 2 and a list hash of 5 give
        // 2*31+5 = 67.
        int hashCode = (subject == null ? 0 : subject.hashCode()) * 31;
        List<ClassifyAndClassifySecond> list = this.classifys;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder c10 = new StringBuilder("SubjectAndClassify(subject=");
        c10.append(this.subject);
        c10.append(", classifys=");
        c10.append(this.classifys);
        c10.append(')');
        return c10.toString();
    }
}
