package app.subject.fragment

import com.norvonor.start.bar.ui.fragment.choose.ChooseSubjectFragment
import d2.MainDispatcher
import f5.AppLog
import i1.SubjectApi
import j1.HttpClientHolder
import app.cache.SubjectCache

suspend fun ChooseSubjectDataCoroutine(fragment: ChooseSubjectFragment) {
    // Any failure in the fetch, the cast or the cache save is only logged, and no list update is
    // posted.
    try {
        val service = HttpClientHolder.apiService.value as SubjectApi
        val chosenList = service.fetchSubjects()
        SubjectCache.instance.saveSubjects(chosenList.data, islocal = true)
        MainDispatcher.post(ListUpdateTask(fragment, chosenList, 0))
    } catch (err: Throwable) {
        AppLog.log("请求失败：${err.toString()}")
    }
}
