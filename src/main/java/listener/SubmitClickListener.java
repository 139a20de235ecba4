/*
 * Builds and stores the answer to a mock-exam question. onClick gathers every option row marked
 * clicked into userAnswer. complete then marks the question completed and judges it. It joins the
 * picked option ids into one comma-separated string and queues a MockQuestionTag insert on Room's
 * query executor. Last it refreshes the list. complete is static, so OptionClickListener uses it
 * for single-choice mock questions too.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.Question;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.db.AppDatabase;
import com.norvonor.start.bar.store.db.model.MockQuestionTag;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.start.bar.ui.fragment.testmock.MockItemAdapter;
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockSubmitVH;

import config.ClassifyConfig;
import database.DatabaseHolder;
import misc.AnswerChecker;

/**
 * The 确定 button under a multiple-choice question of the mock exam: the marked options become the
 * answer.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final TestModel model;
    public final MockItemAdapter adapter;
    public final MockSubmitVH holder;

    public SubmitClickListener(TestModel model, MockItemAdapter adapter, MockSubmitVH holder) {
        this.model = model;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        QuestionInfo info = model == null ? null : model.questionInfo;
        if (info == null || info.completed) {
            return;
        }
        info.userAnswer.clear();
        // Walks every row of the list; rows without an option are skipped, and ids keep list
        // order.
        for (TestModel row : adapter.getItems()) {
            if (row.option != null && row.option.clicked) {
                info.userAnswer.add(row.option);
            }
        }
        complete(info, adapter);
    }

    /**
     * Ends a mock question with the answer in its userAnswer: kept in mock_question_tag under the
     * classify's id (right or wrong shows only after the paper is submitted).
     */
    public static void complete(QuestionInfo info, RecyclerView.Adapter<?> adapter) {
        info.completed = true;
        info.isError = AnswerChecker.isWrong(info);
        // Example: picked ids 3 and 7 give "3,7"; an empty answer gives an empty string and, since
        // isCorrect needs at least one pick, isError true.
        StringBuilder optionIds = new StringBuilder();
        for (AnswerOption option : info.userAnswer) {
            if (optionIds.length() > 0) {
                optionIds.append(',');
            }
            optionIds.append(option.getId());
        }
        Question question = info.getQuestion();
        // A null mock id or second id is stored as -1, so the row is always complete.
        Integer classifyId = ClassifyConfig.getMockId();
        AppDatabase database = DatabaseHolder.database;
        // Without a question id or a database nothing is stored, but the question still ends
        // completed and the list is refreshed.
        if (question != null && question.getId() != null && database != null) {
            Integer secondId = question.getClassifySecondId();
            MockQuestionTag tag = new MockQuestionTag(question.getId(), optionIds.toString(),
                    classifyId == null ? -1 : classifyId, secondId == null ? -1 : secondId, info.isError ? 1 : 0);
            // Room keeps its work off the main thread.
            database.getQueryExecutor().execute(() -> database.getMockDao().insert(tag));
        }
        // The whole list is redrawn, because the picked option and other rows may change
        // appearance.
        adapter.notifyDataSetChanged();
    }
}
