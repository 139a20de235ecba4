package com.norvonor.start.bar.store.db.model

/**
 * Same fields as QuestionTag, but without position.
 */
data class MockQuestionTag(
    val question_id: Int, //题干id
    val option_id: String,//选项id
    val classify_id: Int, //标签一级id
    val classify_second_id: Int, //标签二级id
    val is_error: Int, //选项的对错
)
