package com.norvonor.start.bar.ui.fragment.choose

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible

/** One label of a row. */
data class Tag(val text: String)

/**
 * Shows a row's tags side by side, in brackets; with no tags it hides itself.
 */
class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var tags: List<Tag> = emptyList()
        set(value) {
            field = value
            text = value.joinToString(" ") { "[${it.text}]" }
            isInvisible = value.isEmpty()
        }
}
