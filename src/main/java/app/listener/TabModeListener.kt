package app.listener

import com.norvonor.start.bar.store.mc.ChooseCache
import com.norvonor.start.bar.ui.fragment.test.TestFragment
import com.xuexiang.xui.widget.tabbar.TabControlView

/**
 * The 答题/背题 tabs: keeps the chosen mode under answer_mode and redraws the questions in it.
 */
class TabModeListener(private val fragment: TestFragment) : TabControlView.OnTabSelectionChangedListener {
    override fun newSelection(title: String, value: String) {
        ChooseCache.INSTANCE.putInt("answer_mode", value.toInt())
        fragment.recyclerViewAdapter.notifyDataSetChanged()
    }
}
