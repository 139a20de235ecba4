/*
 * Makes a single-choice option click complete the question at once with that option as the whole
 * answer. Kind 0 hands the question to CheckOkClickListener.complete, which judges it, saves it
 * and refreshes the practice list. Kind 1 hands it to SubmitClickListener.complete, which stores
 * the mock answer. The constructor used fixes the kind, and with it the adapter type that onClick
 * can rely on.
 */
package listener;

import android.view.View;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.mc.AnswerMode;
import com.norvonor.start.bar.ui.fragment.test.TestItemAdapter;
import com.norvonor.start.bar.ui.fragment.test.holder.OptionsVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;

/**
 * An option of a single-choice question: kind 0 in practice (TestItemAdapter), kind 1 in the mock
 * exam (MockItemAdapter).
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: the TestItemAdapter one gives 0 and the generic one gives 1;
     * onClick switches on it.
     */
    public final int kind;
    public final AnswerMode answerMode;
    public final TestModel model;
    /**
     * Typed broadly so both constructors fit; case 0 casts it back to TestItemAdapter, which holds
     * because only the first constructor sets kind 0.
     */
    public final BaseMultiItemAdapter<TestModel> adapter;
    public final QuickViewHolder holder;

    public OptionClickListener(AnswerMode answerMode, TestModel model, TestItemAdapter adapter, OptionsVH holder) {
        this.kind = 0;
        this.answerMode = answerMode;
        this.model = model;
        this.adapter = adapter;
        this.holder = holder;
    }

    public OptionClickListener(TestModel model, QuickViewHolder holder, BaseMultiItemAdapter<TestModel> adapter) {
        this.kind = 1;
        // Kind 1 never reads answerMode, so the memorise-mode check applies only to kind 0.
        this.answerMode = null;
        this.model = model;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The one picked option is the answer; a completed question or memorise mode
                // takes no answer.
                QuestionInfo info = model == null ? null : model.questionInfo;
                if (info == null || info.completed || answerMode == AnswerMode.tab_remember) {
                    return;
                }
                // Clearing first leaves exactly one option in the answer, so an earlier pick never
                // lingers.
                info.userAnswer.clear();
                info.userAnswer.add(model.option);
                CheckOkClickListener.complete(info, (TestItemAdapter) adapter);
                break;
            }
            default: {
                // Mock exam: the picked option is the answer, kept until the paper is submitted.
                QuestionInfo info = model == null ? null : model.questionInfo;
                if (info == null || info.completed) {
                    return;
                }
                // Same one-option answer as case 0, but mock questions have no memorise mode to
                // check.
                info.userAnswer.clear();
                info.userAnswer.add(model.option);
                SubmitClickListener.complete(info, adapter);
                break;
            }
        }
    }
}
