package listener;

import android.view.View;

import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.mc.AnswerMode;
import com.norvonor.start.bar.ui.fragment.test.TestItemAdapter;
import com.norvonor.start.bar.ui.fragment.test.data.DataProvider;
import com.norvonor.start.bar.ui.fragment.test.holder.SubmitVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView;

import misc.AnswerChecker;

/**
 * The 确定 button under a multiple-choice question: marks the picked options right or wrong.
 */
public final class CheckOkClickListener implements View.OnClickListener {
    public final AnswerMode answerMode;
    public final TestModel model;
    public final TestItemAdapter adapter;
    public final SubmitVH holder;

    public CheckOkClickListener(AnswerMode answerMode, TestModel model, TestItemAdapter adapter, SubmitVH holder) {
        this.answerMode = answerMode;
        this.model = model;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        QuestionInfo info = model == null ? null : model.questionInfo;
        if (info == null || info.completed || answerMode == AnswerMode.tab_remember) {
            return;
        }
        complete(info, adapter);
    }

    /**
     * Ends a question with the answer in its userAnswer: right or wrong, kept in question_tag,
     * shown on the question's rows and in the kanban counts.
     */
    public static void complete(QuestionInfo info, TestItemAdapter adapter) {
        info.completed = true;
        info.isError = AnswerChecker.isWrong(info);
        KanbanView kanban = adapter.kanbanView;
        DataProvider.saveAnswer(info, kanban.questions == null ? -1 : kanban.questions.indexOf(info));
        adapter.notifyDataSetChanged();
        kanban.dispatchFilteredLists();
    }
}
