/*
 * Immutable value for one row of a question list: the question, an int row type, and optionally
 * one answer option and a list of options. equals and hashCode compare all four fields, so two
 * rows built from equal parts are treated as the same. The two-argument constructor and the mask
 * constructor both end in the four-argument one and leave option and answerOptions null for rows
 * that don't need them.
 */
package com.norvonor.start.bar.ui.fragment.test.model;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestModel {
    public final QuestionInfo questionInfo;
    public final int viewType;
    public final AnswerOption option;

    public final List<AnswerOption> answerOptions;

    /**
     * References are stored as given and the list is not copied, so later changes to the caller's
     * list show up in this model and in its equals and hashCode.
     */
    public TestModel(QuestionInfo questionInfo, int viewType, AnswerOption option, List<AnswerOption> answerOptions) {
        this.questionInfo = questionInfo;
        this.viewType = viewType;
        this.option = option;
        this.answerOptions = answerOptions;
    }

    /**
     * Gives the same model as the four-argument constructor with null option and null
     * answerOptions.
     */
    public TestModel(QuestionInfo questionInfo, int viewType) {
        this(questionInfo, viewType, null, null);
    }

    // Default-argument constructor: bit 4 of the mask drops option, bit 8 drops answerOptions
    public TestModel(QuestionInfo questionInfo, int viewType, AnswerOption option, List answerOptions, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (4 | 8) nulls both values and matches the two-argument constructor;
        // mask 4 keeps answerOptions and nulls only option.
        this(questionInfo, viewType, (mask & 4) != 0 ? null : option, (mask & 8) != 0 ? null : answerOptions);
    }

    @Override
    public String toString() {
        return "TestModel(questionInfo=" + this.questionInfo + ", view_type=" + this.viewType + ", option=" + this.option + ", answerOptions=" + this.answerOptions + ')';
    }

    @Override
    public int hashCode() {
        // questionInfo is dereferenced directly here, so hashCode expects it to be non-null.
        // Example: with question hash h, viewType 2 and both optional fields null, the result is
        // ((h*31+2)*31+0)*31+0.
        int result = this.questionInfo.hashCode();
        result = result * 31 + this.viewType;
        result = result * 31 + (option == null ? 0 : option.hashCode());
        result = result * 31 + (answerOptions == null ? 0 : answerOptions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TestModel)) {
            return false;
        } else {
            TestModel model = (TestModel)other;
            // Compares the same four fields that hashCode mixes, so equal models always get equal
            // hashes; two null options or two null lists count as equal.
            if (!Objects.equals(this.questionInfo, model.questionInfo)) {
                return false;
            } else if (this.viewType != model.viewType) {
                return false;
            } else if (!Objects.equals(this.option, model.option)) {
                return false;
            } else {
                return Objects.equals(this.answerOptions, model.answerOptions);
            }
        }
    }
}
