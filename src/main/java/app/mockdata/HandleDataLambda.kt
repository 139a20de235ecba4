package app.mockdata

import utils.ToastUtils
import config.ClassifyConfig
import dispatch.MainDispatcher
import app.db.tasks.MockResultsUpdater
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment
import com.norvonor.test.subject.R

/**
 * 数据处理逻辑
 */

internal class HandleDataLambda(private val fragment: MockTestFragment) {

    suspend operator fun invoke() {

        // Any Throwable from loading or resetting shows a toast and posts the empty view instead
        // of the results.
        try {
            val classify = ClassifyConfig.load(ClassifyConfig.KEY)

            val list = fragment.buildTestQuestions(classify)

            // UI updates are posted to MainDispatcher rather than run here.
            MainDispatcher.post(MockResultsUpdater(list, fragment, classify, 1))

        } catch (e: Throwable) {
            // 处理其他可能的异常
            ToastUtils.toast("数据处理失败:$e")
            MainDispatcher.post(Runnable {
                fragment.context?.let { fragment.mRecyclerViewAdapter.setStateViewLayout(it, R.layout.empty_view) }
            })
        }

    }

}
