/*
 * Looks up the stored wrong answers for a second-level classify and maps each one to the question
 * type of the matching cached question. It then updates the tag_question view on the list holder
 * on the main thread. Nothing is posted when the classify, its id or the database DAO is null.
 */
package com.norvonor.start.bar.ui.fragment.choose

import androidx.core.view.isInvisible
import com.norvonor.start.bar.request.model.ClassifySecond
import com.norvonor.test.subject.R
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.cache.QuestionCache
import database.DatabaseHolder
import dispatch.MainDispatcher

/**
 * 绑定题标签和标签ID（异步）
 */
suspend fun bindQuestionTags(classifySecond: ClassifySecond?, holder: QuickViewHolder)
{
    classifySecond?.id?.let {
        val questions = QuestionCache.instance.getQuestions(it)
        // Each wrong answer's question type, found in the classify-second's cached questions.
        DatabaseHolder.database?.questionDao?.getErrorsByClassifySecondId(it)?.map { tag ->
            questions?.firstOrNull { info -> info.question?.id == tag.question_id }?.question?.questionTypeId
        }
    }?.let {
        // View changes are posted to the main thread because this suspend function may run on
        // another dispatcher.
        MainDispatcher.post {

            holder.getView<TagTextView>(R.id.tag_question).apply {
                //重置
                isInvisible = true

                // Each recognised type replaces tags rather than adding to them, so the last type
                // from 1 to 4 in the list decides the label. For example, types [1, 3] leave the
                // label for type 3. Null and other values leave tags unchanged.
                for (questionTypeId in it) {
                    when (questionTypeId) {
                        1 -> {
                            tags = listOf(Tag("单选题"))
                        }
                        2 -> {
                            tags = listOf(Tag("多选题"))
                        }
                        3 -> {
                            tags = listOf(Tag("判断题"))
                        }
                        4 -> {
                            tags = listOf(Tag("解析题"))
                        }
                    }
                }
            }
        }
    }
}
