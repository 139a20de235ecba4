package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Pairs a Question with its options and analysis from JSON. It also holds answer state: completed,
 * isError, score and userAnswer. These have no SerializedName and are public and mutable.
 */
public final class QuestionInfo {
    @SerializedName("question")
    private Question question;
    @SerializedName("question_type")
    private String questionType;
    @SerializedName("answer_options")
    private List<AnswerOption> answerOptions;
    @SerializedName("answer_analysis")
    private List<AnswerAnalysis> answerAnalysis;
    public boolean completed;
    public boolean isError;
    public double score;
    /**
     * The reference is final, but the list's contents can still change. hashCode calls its
     * hashCode with no null check, so it must never be null.
     */
    public final List<AnswerOption> userAnswer;

    public QuestionInfo() {
        // Mask 255 sets all eight bits, so userAnswer gets its own new ArrayList. Two instances
        // built this way never share an answer list.
        this(null, null, null, null, false, false, 0.0d, null, 255, null);
    }

    public QuestionInfo(Question question, String questionType, List<AnswerOption> answerOptions, List<AnswerAnalysis> answerAnalysis, boolean completed, boolean isError, double score, List<AnswerOption> userAnswer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAnswer, "userAnswer");
        this.question = question;
        this.questionType = questionType;
        this.answerOptions = answerOptions;
        this.answerAnalysis = answerAnalysis;
        this.completed = completed;
        this.isError = isError;
        this.score = score;
        this.userAnswer = userAnswer;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public QuestionInfo(Question question, String str, List list, List list2, boolean z, boolean z2, double d, List list3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : question, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : list, (i & 8) != 0 ? null : list2, (i & 16) != 0 ? false : z, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? 0.0d : d, (i & 128) != 0 ? new ArrayList() : list3);
    }

    public final List<AnswerAnalysis> getAnswerAnalysis() {
        return this.answerAnalysis;
    }

    public final List<AnswerOption> getAnswerOptions() {
        return this.answerOptions;
    }

    public final Question getQuestion() {
        return this.question;
    }

    public final String getQuestionType() {
        return this.questionType;
    }

    @Override
    public final String toString() {
        StringBuilder c = new StringBuilder("QuestionInfo(question=");
        c.append(this.question);
        c.append(", question_type=");
        c.append(this.questionType);
        c.append(", answer_options=");
        c.append(this.answerOptions);
        c.append(", answer_analysis=");
        c.append(this.answerAnalysis);
        c.append(", completed=");
        c.append(this.completed);
        c.append(", isError=");
        c.append(this.isError);
        c.append(", score=");
        c.append(this.score);
        c.append(", userAnswer=");
        c.append(this.userAnswer);
        c.append(')');
        return c.toString();
    }

    @Override
    public final int hashCode() {
        Question question = this.question;
        String str = this.questionType;
        List<AnswerOption> list = this.answerOptions;
        List<AnswerAnalysis> list2 = this.answerAnalysis;
        int i4 = (((((((((question == null ? 0 : question.hashCode()) * 31) + (str == null ? 0 : str.hashCode())) * 31) + (list == null ? 0 : list.hashCode())) * 31) + (list2 == null ? 0 : list2.hashCode())) * 31) + (this.completed ? 1 : 0)) * 31;
        // Same folding as Double.hashCode: the 64 bits are reduced to 32 by XOR of the high and
        // low halves.
        long bits = Double.doubleToLongBits(this.score);
        return ((((i4 + (this.isError ? 1 : 0)) * 31) + (int) (bits ^ (bits >>> 32))) * 31) + this.userAnswer.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionInfo)) {
            return false;
        }
        QuestionInfo questionInfo = (QuestionInfo) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0. This keeps
        // equals consistent with the bit-based hash.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.question, questionInfo.question) && kotlin.jvm.internal.Intrinsics.areEqual(this.questionType, questionInfo.questionType) && kotlin.jvm.internal.Intrinsics.areEqual(this.answerOptions, questionInfo.answerOptions) && kotlin.jvm.internal.Intrinsics.areEqual(this.answerAnalysis, questionInfo.answerAnalysis) && this.completed == questionInfo.completed && this.isError == questionInfo.isError && Double.compare(this.score, questionInfo.score) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.userAnswer, questionInfo.userAnswer);
    }
}
