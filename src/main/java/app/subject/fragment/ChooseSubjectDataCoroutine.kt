/*
 * Fetches the subject list, saves its data to the subject cache, then posts a list-update task for
 * the fragment to the main dispatcher. Any failure is logged and nothing is posted.
 */
package app.subject.fragment

import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment
import dispatch.MainDispatcher
import util.AppLog
import http.HttpClientHolder
import app.cache.SubjectCache

suspend fun ChooseSubjectDataCoroutine(fragment: ChooseSubjectFragment) {
    try {
        val chosenList = HttpClientHolder.SUBJECT_API.getSubjectList()
        SubjectCache.instance.saveSubjects(chosenList.data, true)
        MainDispatcher.post(ListUpdateTask(fragment, chosenList, 0))
    } catch (err: Throwable) {
        AppLog.log("请求失败：${err.toString()}")
    }
}
