/*
 * Binds the mock exam's answer card like the practice card, one AnswerItemSubject per QuestionInfo
 * built in code. It also reads the shared MockTestFragment.submitFlag to decide whether right and
 * wrong may show. SubmitClickListener sets that flag, so rows bound after it show their marks. A
 * click dismisses the sheet before the position goes to MockKanbanView.action.
 */
package com.norvonor.start.bar.ui.fragment.testmock.other

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment
import com.norvonor.start.bar.ui.view.AnswerItemSubject
import com.norvonor.test.subject.R
import misc.MiscUtils2

/**
 * The mock exam's answer card: one row per question, answered or not, and right or wrong once the
 * paper is submitted; a row closes the sheet and turns the pages to its question.
 */
class MockKanbanAnswerAdapter(
    private val kanbanView: MockKanbanView,
    private val dialog: BottomSheetDialog,
) : BaseQuickAdapter<QuestionInfo, QuickViewHolder>() {

    init {
        // The position handed on is the zero-based adapter position.
        setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            kanbanView.action.invoke(position)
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
        // Before submission every answered question is mock_done whatever its isError, so no
        // result shows early. After it, a completed question with isError true is mock_wrong.
        // Unanswered stays mock_undone in both cases.
        val color = when {
            !info.completed -> R.color.mock_undone
            !MockTestFragment.submitFlag -> R.color.mock_done
            info.isError -> R.color.mock_wrong
            else -> R.color.mock_correct
        }
        holder.getView<TextView>(R.id.answer_des).apply {
            // Unlike the practice card, no number is prefixed, and a null question or title gives
            // an empty text.
            text = info.question?.title.orEmpty()
            setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
