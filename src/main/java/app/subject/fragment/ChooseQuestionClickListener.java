/*
 * Listener for two adapter roles: item clicks store the clicked second-level classify's id in
 * QuestionCache and navigate to the /app/test route via ARouter, while the view-type callback
 * picks a layout for each entry in a question list. It has two static instances, and neither holds
 * state, so either one serves either role.
 */
package app.subject.fragment;

import android.view.View;

import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.request.model.QuestionInfo;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

import app.cache.QuestionCache;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseQuestionClickListener implements BaseQuickAdapter.OnItemClickListener, BaseMultiItemAdapter.OnItemViewTypeListener {
    public static final ChooseQuestionClickListener INSTANCE = new ChooseQuestionClickListener();
    public static final ChooseQuestionClickListener SECOND_INSTANCE = new ChooseQuestionClickListener();

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ClassifySecond classifySecond = (ClassifySecond) adapter.getItem(position);
        // A null item at that position skips both the id write and the navigation, but a null id
        // is still stored.
        if (classifySecond != null) {
            QuestionCache questionCache = QuestionCache.instance;
            Integer id = classifySecond.getId();
            Objects.requireNonNull(questionCache);
            QuestionCache.questionId = id;
            ARouter.getInstance().build("/app/test").navigation();
        }
    }

    @Override // com.chad.library.adapter4.BaseMultiItemAdapter.OnItemViewTypeListener
    public final int onItemViewType(int position, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Entries whose question is null get view type 1, and all others get 0.
        return ((QuestionInfo) list.get(position)).getQuestion() == null ? 1 : 0;
    }
}
