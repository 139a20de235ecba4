/*
 * Sets up a list row holding a four-column grid of title strings and three buttons, with all
 * wiring done once in the constructor. Item data reaches the grid through the public adapter
 * field. clearMockData wipes the mock state for the current ClassifyConfig.mockId, clearing two
 * shared-preference files and the matching database rows, and then opens the "/app/test" route.
 */
package com.norvonor.start.bar.ui.fragment.main.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import database.DatabaseHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.norvonor.test.subject.R
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager
import click.ClickHandler
import click.ExamModeClickListener
import click.PracticeExamClickListener
import config.ClassifyConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.AppContextHolder

class ChooseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    val recyclerView: RecyclerView = view.findViewById(R.id.test_recycleView)!!
    @JvmField
    val adapter = ChooseAdapter()

    class ChooseAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            holder.setText(R.id.item_title, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.adapter_item_drag_grid, parent)
        }
    }

    init {
        // Four spans, so titles fill rows of four cells.
        recyclerView.layoutManager = XGridLayoutManager(view.context, 4)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.test_error_btn)!!.setOnClickListener(ExamModeClickListener.errorExamListener)
        // The mock button's handler receives this holder and flag 0.
        view.findViewById<View>(R.id.test_mock_btn)!!.setOnClickListener(ClickHandler(this, DEFAULT_FLAG))
        view.findViewById<View>(R.id.test_practice_btn)!!.setOnClickListener(PracticeExamClickListener.INSTANCE)
    }

    suspend fun clearMockData() {
        val id = ClassifyConfig.mockId
        val context = AppContextHolder.context
        context.getSharedPreferences("mock_sp_file_name", Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
        // The file name carries the id, so with a null mockId the template produces a name ending
        // in "null".
        context.getSharedPreferences("mock_sp_file_name_$id", Context.MODE_PRIVATE).edit()?.clear()?.apply()
        val mockId = ClassifyConfig.mockId
        // A null mockId becomes -1, and a null database skips the delete.
        DatabaseHolder.database?.mockDao?.deleteByClassifyId(mockId ?: -1)
        // Navigation happens only after the preferences and rows are cleared.
        ARouter.getInstance().build("/app/test").navigation()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

}
