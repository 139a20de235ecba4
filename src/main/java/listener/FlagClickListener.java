/*
 * Toggles one option in or out of the question's userAnswer list and redraws that option's own row
 * to match. A picked option shows the right-mark drawable with its letter text cleared. An
 * unpicked option gets the flag drawable back with its option_flag text. Nothing is judged here:
 * the list is only read when a confirm click completes the question. Clicks are ignored once the
 * question is completed, in tab_remember mode, or when the row carries no option.
 */
package listener;

import android.view.View;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.mc.AnswerMode;
import com.norvonor.start.bar.ui.fragment.test.holder.OptionsVH;
import com.norvonor.start.bar.ui.fragment.test.model.TestModel;
import com.norvonor.test.subject.R;

import java.util.Objects;

/**
 * An option of a multiple-choice question: each click picks or unpicks it; CheckOkClickListener
 * then confirms the picks.
 */
public final class FlagClickListener implements View.OnClickListener {
    public final AnswerMode answerMode;
    public final TestModel model;
    public final OptionsVH holder;
    public final int kind;

    public FlagClickListener(AnswerMode answerMode, TestModel model, OptionsVH holder, int kind) {
        this.answerMode = answerMode;
        this.model = model;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QuestionInfo info = model == null ? null : model.questionInfo;
        AnswerOption option = model == null ? null : model.option;
        if (info == null || option == null || info.completed || answerMode == AnswerMode.tab_remember) {
            return;
        }
        // Membership is matched by id, not by identity, so an equal-id option already in the list
        // counts as picked; with duplicates the last match is the one removed.
        AnswerOption picked = null;
        for (AnswerOption answer : info.userAnswer) {
            if (answer != null && Objects.equals(answer.getId(), option.getId())) {
                picked = answer;
            }
        }
        if (picked != null) {
            info.userAnswer.remove(picked);
            // clicked is kept in step with membership in userAnswer, so a row rebound later draws
            // the same state.
            option.clicked = false;
            holder.setFlagDrawable(R.drawable.ic_option_flag);
            holder.setText(R.id.options_ic_flag, option.option_flag);
        } else {
            info.userAnswer.add(option);
            option.clicked = true;
            holder.setText(R.id.options_ic_flag, "");
            holder.setFlagDrawable(R.drawable.ic_option_right);
        }
    }
}
