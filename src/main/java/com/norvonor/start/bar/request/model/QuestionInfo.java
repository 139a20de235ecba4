/*
 * Combines a parsed Question with its question type label, its answer option list and its answer
 * analysis list, all bound to JSON keys. Four unannotated fields hold answering state: completed,
 * isError, score and userAnswer. The flags and score are public and non-final, so they can change
 * after construction. userAnswer is a final reference that must be non-null, and the no-arg path
 * meets this by supplying a new empty ArrayList.
 */
package com.norvonor.start.bar.request.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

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
    public final List<AnswerOption> userAnswer;

    public QuestionInfo() {
        // Mask 255 sets all eight bits: the four parsed fields start null, completed and isError
        // start false, score starts at 0.0 and userAnswer is a new empty ArrayList.
        this(null, null, null, null, false, false, 0.0d, null, 255, null);
    }

    public QuestionInfo(Question question, String questionType, List<AnswerOption> answerOptions, List<AnswerAnalysis> answerAnalysis, boolean completed, boolean isError, double score, List<AnswerOption> userAnswer) {
        // Throws on a null userAnswer before any field is assigned, which is why hashCode can call
        // userAnswer.hashCode without a null guard.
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
    public QuestionInfo(Question question, String questionType, List answerOptions, List answerAnalysis, boolean completed, boolean isError, double score, List userAnswer, int mask, DefaultConstructorMarker marker) {
        // Bit 128 is the only one whose default creates an object, so each no-arg instance gets
        // its own userAnswer list rather than sharing one.
        this((mask & 1) != 0 ? null : question, (mask & 2) != 0 ? null : questionType, (mask & 4) != 0 ? null : answerOptions, (mask & 8) != 0 ? null : answerAnalysis, (mask & 16) != 0 ? false : completed, (mask & 32) != 0 ? false : isError, (mask & 64) != 0 ? 0.0d : score, (mask & 128) != 0 ? new ArrayList() : userAnswer);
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
        StringBuilder sb = new StringBuilder("QuestionInfo(question=");
        sb.append(this.question);
        sb.append(", question_type=");
        sb.append(this.questionType);
        sb.append(", answer_options=");
        sb.append(this.answerOptions);
        sb.append(", answer_analysis=");
        sb.append(this.answerAnalysis);
        sb.append(", completed=");
        sb.append(this.completed);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", userAnswer=");
        sb.append(this.userAnswer);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // completed counts as 1 or 0 and is folded in after the four nullable fields; the trailing
        // multiplication by 31 prepares the slot for isError, which the return line adds next.
        int result = (((((((((question == null ? 0 : question.hashCode()) * 31) + (questionType == null ? 0 : questionType.hashCode())) * 31) + (answerOptions == null ? 0 : answerOptions.hashCode())) * 31) + (answerAnalysis == null ? 0 : answerAnalysis.hashCode())) * 31) + (this.completed ? 1 : 0)) * 31;
        // Folding the upper and lower 32 bits of the raw double with xor matches Double.hashCode;
        // for example 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
        long bits = Double.doubleToLongBits(this.score);
        return ((((result + (this.isError ? 1 : 0)) * 31) + (int) (bits ^ (bits >>> 32))) * 31) + this.userAnswer.hashCode();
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
        // score is compared with Double.compare, which treats NaN as equal to itself and 0.0 as
        // different from -0.0, in step with the bit-based hash above.
        return Objects.equals(this.question, questionInfo.question) && Objects.equals(this.questionType, questionInfo.questionType) && Objects.equals(this.answerOptions, questionInfo.answerOptions) && Objects.equals(this.answerAnalysis, questionInfo.answerAnalysis) && this.completed == questionInfo.completed && this.isError == questionInfo.isError && Double.compare(this.score, questionInfo.score) == 0 && Objects.equals(this.userAnswer, questionInfo.userAnswer);
    }
}
