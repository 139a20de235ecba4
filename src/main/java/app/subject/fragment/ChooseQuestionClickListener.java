package app.subject.fragment;

import android.view.View;

import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

import app.cache.QuestionCache;
import app.navigation.ArouterNav;

import java.util.List;
import java.util.Objects;

import util.NullChecks;

/**
 * Stateless listener; INSTANCE and SECOND_INSTANCE are distinct objects with the same behaviour.
 */
public final class ChooseQuestionClickListener implements BaseQuickAdapter.a_2, BaseMultiItemAdapter.a_2 {
    public static final ChooseQuestionClickListener INSTANCE = new ChooseQuestionClickListener();
    public static final ChooseQuestionClickListener SECOND_INSTANCE = new ChooseQuestionClickListener();

    @Override // com.chad.library.adapter4.BaseQuickAdapter.a_2
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NullChecks.checkNotNullParameter(view, "view");
        ClassifySecond classifySecond = (ClassifySecond) baseQuickAdapter.H(i);
        // A null item at the clicked position does nothing.
        if (classifySecond != null) {
            QuestionCache questionCache = QuestionCache.instance;
            Integer id = classifySecond.getId();
            Objects.requireNonNull(questionCache);
            // The id is stored in the static field before navigating, so it is already set when
            // "/app/test" is built.
            QuestionCache.questionId = id;
            ArouterNav.getInstance().build("/app/test").navigation();
        }
    }

    @Override // com.chad.library.adapter4.BaseMultiItemAdapter.a_2
    public final int b(int i, List list) {
        NullChecks.checkNotNullParameter(list, "list");
        // Items whose question is null get view type 1; all others get 0.
        return ((QuestionInfo) list.get(i)).getQuestion() == null ? 1 : 0;
    }
}
