/*
 * Binds the practice test's answer card, one AnswerItemSubject per QuestionInfo, built in code
 * rather than inflated. Each row's state comes from completed and isError, which
 * DataProvider.getQuestions restores from question_tag. A click dismisses the dialog before it
 * passes the adapter position to KanbanView.clickAction.
 */
package com.norvonor.start.bar.ui.fragment.test.other

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.ui.view.AnswerItemSubject
import com.norvonor.test.subject.R
import misc.MiscUtils2

/**
 * The answer card: one row per question, coloured right, wrong or unanswered; a row closes the
 * sheet and turns the pages to its question.
 */
class KanbanAnswerAdapter(
    private val kanbanView: KanbanView,
    private val dialog: BottomSheetDialog,
) : BaseQuickAdapter<QuestionInfo, QuickViewHolder>() {

    init {
        // The position is zero-based: it is the row's shown number minus one.
        setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            kanbanView.clickAction.invoke(position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(AnswerItemSubject(context).apply {
            // A view built without a parent has no layout params. MATCH_PARENT width makes the row
            // span the sheet.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QuestionInfo?) {
        val info = item ?: return
        val row = holder.itemView as AnswerItemSubject
        row.setData(!MiscUtils2.isCheckQuestion(info))
        row.answerRadio.isChecked = info.completed
        row.answerCheck.isChecked = info.completed
        // Order matters: unanswered is checked first, so a question with isError still set but
        // completed false shows as undone, not wrong.
        val color = when {
            !info.completed -> R.color.test_undone
            info.isError -> R.color.test_error
            else -> R.color.test_right
        }
        holder.getView<TextView>(R.id.answer_des).apply {
            // Position 0 reads "1. title", and a missing question or title leaves just "1. ".
            text = "${position + 1}. ${info.question?.title.orEmpty()}"
            setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
