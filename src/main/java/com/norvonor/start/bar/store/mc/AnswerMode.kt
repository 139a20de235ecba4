package com.norvonor.start.bar.store.mc

/**
 * The 答题/背题 tabs of the test page; value is what "answer_mode" keeps.
 */
enum class AnswerMode(@JvmField val value: Int) {
    tab_answer(0),
    tab_remember(1);

    companion object {
        /** An unknown value falls back to answering. */
        fun fromValue(value: Int): AnswerMode = values().firstOrNull { it.value == value } ?: tab_answer
    }
}
