/*
 * Drives an answer-card panel whose right, error and total counters and "all" button are looked up
 * in a given root view. The questions list is set from outside before either method runs.
 * dispatchFilteredLists splits the answered questions into wrong and right lists and passes both
 * to a ResponseRunnable through MainDispatcher.runOnMain. updateCounter builds a "position/total"
 * text from QuestionCache and the list size and passes it to a TextUpdateTask the same way.
 */
package com.norvonor.start.bar.ui.fragment.test.other;

import android.view.View;
import android.widget.TextView;

import app.cache.QuestionCache;
import app.click.ActionClickListener;
import app.db.tasks.TextUpdateTask;
import app.task.ResponseRunnable;

import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.test.subject.R;

import dispatch.MainDispatcher;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 题卡view
 */
public final class KanbanView {
    public final View allButton;
    public final TextView rightCount;
    public final TextView errorCount;
    public final TextView allCount;
    public final Function1<Integer, Unit> clickAction;

    /**
     * Assigned from outside. While it is null, dispatchFilteredLists sends two null lists and
     * updateCounter has no total.
     */
    public List<QuestionInfo> questions;

    /**
     * Makes two passes over the same list and reads the field again for the second pass, so each
     * list is built from the list assigned at that moment.
     */
    public final void dispatchFilteredLists() {
        List<QuestionInfo> questions = this.questions;
        Collection<QuestionInfo> rightList = null;
        Collection<QuestionInfo> errorList;
        if (questions != null) {
            errorList = new ArrayList<>();
            Iterator<QuestionInfo> iterator = questions.iterator();

            while (iterator.hasNext()) {
                QuestionInfo q = iterator.next();
                // Questions that are not completed go into neither list, so the two sizes can add
                // up to less than the total.
                if (q.completed && q.isError) {
                    errorList.add(q);
                }
            }
        } else {
            errorList = null;
        }

        List<QuestionInfo> allQuestions = this.questions;
        if (allQuestions != null) {
            Collection<QuestionInfo> matched = new ArrayList<>();
            Iterator<QuestionInfo> iterator = allQuestions.iterator();

            while (iterator.hasNext()) {
                QuestionInfo q = iterator.next();
                if (q.completed && !q.isError) {
                    matched.add(q);
                }
            }

            rightList = matched;
        }

        // The error list comes before the right list, and tag 1 is passed together with this view.
        MainDispatcher.runOnMain(new ResponseRunnable(this, errorList, rightList, 1));
    }

    public final void updateCounter() {
        QuestionCache cache = QuestionCache.instance;
        Integer questionId = QuestionCache.questionId;
        // A cached id of -1 is passed as null; any other value, null included, is passed
        // unchanged.
        int index = cache.getSecondId(questionId == null || questionId.intValue() != -1 ? QuestionCache.questionId : null);

        Integer total = null;
        List<QuestionInfo> questions = this.questions;
        if (questions != null) {
            total = Integer.valueOf(questions.size());
        }

        // Adding 1 turns the index into a position counted from one. Example: index 4 with 20
        // questions gives "5/20". If questions is null, the total is appended as the text "null".
        String text = new StringBuilder()
            .append(index + 1)
            .append('/')
            .append(total)
            .toString();
        MainDispatcher.runOnMain(new TextUpdateTask(this, text, 1));
    }

    public KanbanView(View view, Function1<? super Integer, Unit> action) {
        super();
        // The root view must contain every id looked up below, or the fields get null and
        // setOnClickListener fails.
        this.clickAction = (Function1<Integer, Unit>) action;
        view.findViewById(R.id.kanban_right);
        this.rightCount = view.findViewById(R.id.kanban_right_num);
        view.findViewById(R.id.kanban_error);
        this.errorCount = view.findViewById(R.id.kanban_error_num);
        this.allButton = view.findViewById(R.id.kanban_all);
        this.allCount = view.findViewById(R.id.kanban_all_num);
        // Clicks on the "all" button go to ActionClickListener with this view and tag 3.
        this.allButton.setOnClickListener(new ActionClickListener(this, 3));
    }
}
