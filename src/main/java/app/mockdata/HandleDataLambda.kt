package app.mockdata

import androidx.appcompat.widget.g0_2
import app.common.AppLog
import app.common.ToastTask
import app.config.ClassifyConfig
import app.core.MainDispatcher
import app.db.tasks.MockResultsUpdater
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment

/**
 * 数据处理逻辑
 */

internal class HandleDataLambda(private val fragment: MockTestFragment) {

    suspend operator fun invoke() {

        // Any Throwable from loading or resetting shows a toast and posts g0_2 instead of the
        // results.
        try {
            val classify = ClassifyConfig.load(ClassifyConfig.KEY)

            val list = fragment.resetData(classify)

            // UI updates are posted to MainDispatcher rather than run here.
            MainDispatcher.post(MockResultsUpdater(list, fragment, classify, 1))

        } catch (e: Throwable) {
            // 处理其他可能的异常
            AppLog.show(ToastTask("数据处理失败:$e"))
            MainDispatcher.post(g0_2(fragment, 7))
        }

    }

}
