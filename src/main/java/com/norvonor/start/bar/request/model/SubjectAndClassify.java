/*
 * Holds one subject together with its list of classify entries, filled from the JSON keys
 * "subject" and "classifys" and read back through two getters. Equality, hashing and the text form
 * all use both fields by value, so two instances with equal subjects and equal lists compare
 * equal.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class SubjectAndClassify {

    @SerializedName("subject")
    private Subject subject;

    @SerializedName("classifys")
    private List<ClassifyAndClassifySecond> classifys;

    public SubjectAndClassify() {
        // Mask 3 sets bits 1 and 2, so the delegating constructor replaces both arguments with
        // null, and a no-argument instance starts with subject and classifys both null.
        this(null, null, 3, null);
    }

    public SubjectAndClassify(Subject subject, List<ClassifyAndClassifySecond> classifys) {
        this.subject = subject;
        this.classifys = classifys;
    }

    // Replaces the arguments flagged in mask with their defaults.
    public SubjectAndClassify(Subject subject, List classifys, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for subject and bit 2 for classifys; for example, mask 2 keeps the given
        // subject but sets classifys to null.
        this((mask & 1) != 0 ? null : subject, (mask & 2) != 0 ? null : classifys);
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
        SubjectAndClassify subjectAndClassify = (SubjectAndClassify) obj;
        return Objects.equals(this.subject, subjectAndClassify.subject) && Objects.equals(this.classifys, subjectAndClassify.classifys);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, which matches the Objects.equals checks in equals. The result is
        // 31 times the subject hash plus the list hash, so a null subject with an empty list gives
        // the empty list's hash, 1.
        int hashCode = (subject == null ? 0 : subject.hashCode()) * 31;
        return hashCode + (classifys != null ? classifys.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SubjectAndClassify(subject=");
        sb.append(this.subject);
        sb.append(", classifys=");
        sb.append(this.classifys);
        sb.append(')');
        return sb.toString();
    }
}
