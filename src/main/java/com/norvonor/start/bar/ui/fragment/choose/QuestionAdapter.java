/*
 * Binds ClassifySecond items to the shared row layout, showing each name. In error-exam mode it
 * also starts a background job for each bound row, which adds tags through bindQuestionTags. The
 * mode is read from ChooseCache.examMode at each bind, so rows bound after a mode change follow
 * the new mode.
 */
package com.norvonor.start.bar.ui.fragment.choose;

import android.content.Context;
import android.view.ViewGroup;

import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.store.mc.ChooseCache;
import com.norvonor.test.subject.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.cache.ExamFlag;
import app.styleables.MaterialStyleables;

public final class QuestionAdapter extends BaseQuickAdapter<ClassifySecond, QuickViewHolder> {

    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int position, ClassifySecond model) {
        holder.setText(R.id.choose_main_desc, model != null ? model.getName() : null);

        // Only in error-exam mode
        if (ChooseCache.examMode == ExamFlag.flag_error_exam) {
            MaterialStyleables.launch(
                    GlobalScope.INSTANCE, Dispatchers.getIO(), 0,
                    (scope, continuation) -> BindQuestionTagsLambdaKt.bindQuestionTags(model, holder, (kotlin.coroutines.Continuation) continuation), 2
            );
        }
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_choose_item, parent);
    }
}
