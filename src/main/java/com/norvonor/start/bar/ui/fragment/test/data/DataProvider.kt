package com.norvonor.start.bar.ui.fragment.test.data

import app.cache.ExamFlag
import app.cache.QuestionCache
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.store.db.model.QuestionTag
import com.norvonor.start.bar.store.mc.ChooseCache
import config.ClassifyConfig
import database.DatabaseHolder
import util.AppLog
import http.HttpClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The questions of one classify-second: from the cache, else from the server (then cached), with
 * the answers kept in question_tag put back on them.
 */
class DataProvider {

    suspend fun getQuestions(classifySecondId: Int): List<QuestionInfo> {
        val questions = QuestionCache.instance.getQuestions(classifySecondId) ?: fetchQuestions(classifySecondId)
        val tags = DatabaseHolder.database?.questionDao?.getByClassifySecondId(classifySecondId).orEmpty()
        questions.forEach { info ->
            info.score = info.question?.score ?: 0.0
            tags.firstOrNull { it.question_id == info.question?.id }?.let { tag ->
                val ids = tag.option_id.split(",")
                info.answerOptions?.filter { it.id?.toString() in ids }?.let { info.userAnswer.addAll(it) }
                info.completed = true
                info.isError = tag.is_error == 1
            }
        }
        return questions
    }

    /**
     * In wrong-answer practice only the questions last answered wrong, cleared so that they can be
     * answered again; otherwise all of them.
     */
    suspend fun getQuestionsByMode(classifySecondId: Int): List<QuestionInfo> =
        if (ChooseCache.examMode != ExamFlag.flag_error_exam) getQuestions(classifySecondId)
        else getQuestions(classifySecondId).filter { it.isError }.onEach {
            it.userAnswer.clear()
            it.completed = false
            it.isError = false
        }

    private suspend fun fetchQuestions(classifySecondId: Int): List<QuestionInfo> = try {
        val res = HttpClientHolder.SUBJECT_API.fetchQuestions(classifySecondId)
        if (res.errNo != 0) AppLog.log(res.errMsg ?: "")
        res.data.orEmpty().also { QuestionCache.instance.setQuestions(classifySecondId, it) }
    } catch (e: Exception) {
        AppLog.error(e)
        emptyList()
    }

    companion object {
        /** Keeps the user's answer to a question, as its place in the list, in question_tag. */
        @JvmStatic
        fun saveAnswer(info: QuestionInfo, position: Int) {
            val question = info.question ?: return
            val tag = QuestionTag(
                question.id ?: 0,
                info.userAnswer.mapNotNull { it?.id }.joinToString(","),
                position,
                ClassifyConfig.currentClassifyId ?: -1,
                question.classifySecondId ?: 0,
                if (info.isError) 1 else 0,
            )
            GlobalScope.launch(Dispatchers.IO) {
                DatabaseHolder.database?.questionDao?.insert(tag)
            }
        }
    }
}
