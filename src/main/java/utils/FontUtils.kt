package utils

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object FontUtils {
    /** Sets the typeface on the view's text views, its own descendants included. */
    @JvmStatic
    fun applyTypeface(view: View, typeface: Typeface) {
        when (view) {
            is TextView -> view.typeface = typeface
            is ViewGroup -> for (i in 0 until view.childCount) applyTypeface(view.getChildAt(i), typeface)
        }
    }
}
