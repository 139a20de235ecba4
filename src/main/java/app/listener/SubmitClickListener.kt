package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.MockPrefsKt
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockAdapterSubmitPageVH
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView
import com.norvonor.test.subject.R

/**
 * 交卷: the mock exam is marked submitted (kept under save_submit_flag, so a resumed paper stays
 * submitted), the scores show, and every page binds again with its marks and analysis.
 */
class SubmitClickListener(
    private val kanban: MockKanbanView,
    private val holder: MockAdapterSubmitPageVH,
    private val adapter: RecyclerView.Adapter<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        MockTestFragment.submitFlag = true
        MockPrefsKt.mockPrefs()?.edit()?.putString("save_submit_flag", "1")?.apply()
        holder.setVisible(R.id.btn_mock_test_submit, false)
        holder.setVisible(R.id.mock_test_check_layout, true)
        holder.setText(R.id.radio_desc, kanban.wrongScore)
        holder.setText(R.id.multi_desc, kanban.correctScore)
        adapter.notifyDataSetChanged()
    }
}
