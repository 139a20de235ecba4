/*
 * Summarises a list of questions for a kanban header. It sums the scores of completed questions
 * that AnswerChecker marks correct or wrong, counts all questions and unfinished ones, and writes
 * a current/total progress text. The public questions list may be null, and every getter then
 * treats it as empty. The constructor hides the right and error panels and attaches an
 * ActionClickListener, built with this instance and the code 4, to the all panel.
 */
package com.norvonor.start.bar.ui.fragment.testmock.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.test.subject.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java.util.Collections;

import config.ClassifyConfig;

import app.AppContextHolder;

import app.click.ActionClickListener;

import kotlin.jvm.functions.Function1;

import misc.AnswerChecker;

public final class MockKanbanView {

    public final Function1<Integer, Unit> action;
    public List<QuestionInfo> questions;

    /**
     * Sums score over questions that are completed and pass AnswerChecker.isCorrect. For example,
     * two such questions scoring 2.0 and 3.5 give "5.5". Incomplete questions add nothing, and a
     * null or empty list gives "0.0".
     */
    public final String getCorrectScore() {
        List<QuestionInfo> list = this.questions;
        Collection<QuestionInfo> filter;
        if (list != null) {
            filter = new ArrayList<QuestionInfo>();
            for (QuestionInfo info : list) {
                if (info.completed && AnswerChecker.isCorrect(info)) {
                    filter.add(info);
                }
            }
        } else {
            filter = Collections.emptyList();
        }
        double total = 0.0d;
        for (QuestionInfo info : filter) {
            total += info.score;
        }
        return String.valueOf(total);
    }

    /**
     * Mirrors getCorrectScore but keeps completed questions that AnswerChecker.isWrong accepts. A
     * completed question that neither check accepts adds to neither total.
     */
    public final String getWrongScore() {
        List<QuestionInfo> list = this.questions;
        Collection<QuestionInfo> filter;
        if (list != null) {
            filter = new ArrayList<QuestionInfo>();
            for (QuestionInfo info : list) {
                if (info.completed && AnswerChecker.isWrong(info)) {
                    filter.add(info);
                }
            }
        } else {
            filter = Collections.emptyList();
        }
        double total = 0.0d;
        for (QuestionInfo info : filter) {
            total += info.score;
        }
        return String.valueOf(total);
    }

    public final int getQuestionCount() {
        List<QuestionInfo> list = this.questions;
        return list != null ? list.size() : 0;
    }

    /**
     * Counts questions whose completed flag is false, so a null list and an empty list both give
     * 0.
     */
    public final int getUnfinishedCount() {
        List<QuestionInfo> list = this.questions;
        if (list == null) {
            return 0;
        }
        ArrayList<QuestionInfo> arrayList = new ArrayList<>();
        for (QuestionInfo info : list) {
            if (!info.completed) {
                arrayList.add(info);
            }
        }
        return arrayList.size();
    }

    /**
     * Writes "index+1/size" into allNumText, using the index saved for the current classify id.
     * For example, a stored 4 with 20 questions shows "5/20", and a missing entry reads as -1 and
     * shows "0/20".
     */
    public final void updateProgressText() {
        TextView textView = this.allNumText;
        StringBuilder builder = new StringBuilder();
        Integer classifyId = ClassifyConfig.getClassifyId();

        // AppContextHolder.context must already be set, or this call throws a
        // NullPointerException.
        Context context = AppContextHolder.context;
        String KEY_CLASSIFY_NAME = "mock_sp_file_name";
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_CLASSIFY_NAME, Context.MODE_PRIVATE);
        String KEY_CLASSIFY_ID = "classifyId";
        // The key is "classifyId" joined with the id, so a null id yields the key
        // "classifyIdnull".
        int currentIndex = sharedPreferences != null ?
                sharedPreferences.getInt(KEY_CLASSIFY_ID + classifyId, -1) : 1;

        builder.append(currentIndex + 1).append('/');
        List<QuestionInfo> list = this.questions;
        // With a null list, StringBuilder appends the text "null", giving for example "1/null".
        builder.append(list != null ? Integer.valueOf(list.size()) : null);
        textView.setText(builder.toString());
    }

    public final View allView;
    public final TextView allNumText;

    @SuppressWarnings("unchecked")
    public MockKanbanView(View view, Function1<? super Integer, Unit> action) {
        super();
        // The wildcard action is narrowed to Function1<Integer, Unit> so it fits the field's type.
        this.action = (Function1<Integer, Unit>) action;
        View fullMarkView = view.findViewById(R.id.kanban_right);
        View errorNumView = view.findViewById(R.id.kanban_error);
        this.allView = view.findViewById(R.id.kanban_all);
        this.allNumText = view.findViewById(R.id.kanban_all_num);

        // Both panels are hidden from construction on, so only the all panel is visible and
        // clickable.
        fullMarkView.setVisibility(View.GONE);
        errorNumView.setVisibility(View.GONE);
        
        this.allView.setOnClickListener(new ActionClickListener(this, 4));
    }
}
