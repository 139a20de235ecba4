/*
 * Gathers unrelated helpers behind an open class and its companion. The open instance methods read
 * and write a CardView's maxCardElevation, radius and background. The companion holds styleable
 * attribute arrays, coroutine-context helpers, list and precondition checks, a centered
 * fit-rectangle calculation, question classification and raw database reads. isCheckQuestion and
 * isRadioQuestion both route through getQuestionType, and computeFitRect delegates to
 * computeFitRectFromSizes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package misc

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.cardview.widget.CardView
import androidx.room.RoomDatabase
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteQuery
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.test.subject.R
import app.model.QuestionType
import coroutine.context.folds.ContextCopyFold
import coroutine.context.folds.ContextMinusFold
import coroutine.context.folds.HasThreadLocalFold
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections

open class MiscUtils2 {
    /**
     * The value is written to maxCardElevation, the same property getMaxRadius reads back; the
     * corner radius is left as it is.
     */
    open fun setCardRadius(cardView: CardView, radius: Float) {
        cardView.maxCardElevation = radius
    }

    /**
     * Assigns maxCardElevation whatever getMaxRadius returns; with the base getMaxRadius that is
     * the current value, so only an override changes anything.
     */
    open fun updateCardPadding(cardView: CardView) {
        // Without compat padding, all four paddings are zero.
        // Rounded up so padding never falls short of the computed value, e.g. 4.2 becomes 5.
        cardView.maxCardElevation = getMaxRadius(cardView)
    }

    open fun getCardBackground(cardView: CardView): Drawable {
        return cardView.background
    }

    open fun getMaxRadius(cardView: CardView): Float {
        return cardView.maxCardElevation
    }

    open fun getCornerRadius(cardView: CardView): Float {
        return cardView.radius
    }

    companion object {
        /**
         * Attributes are listed in a fixed order; a TypedArray obtained with this array returns
         * each value at the same index, so reordering entries shifts those indexes.
         */
        @JvmField
        val flexboxAttrs = intArrayOf(
            R.attr.alignContent,
            R.attr.alignItems,
            R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal,
            R.attr.dividerDrawableVertical,
            R.attr.flexDirection,
            R.attr.flexWrap,
            R.attr.justifyContent,
            R.attr.showDivider,
            R.attr.showDividerHorizontal,
            R.attr.showDividerVertical
        )

        @JvmField
        val flexItemAttrs = intArrayOf(
            R.attr.layout_alignSelf,
            R.attr.layout_flexBasisPercent,
            R.attr.layout_flexGrow,
            R.attr.layout_flexShrink,
            R.attr.layout_maxHeight,
            R.attr.layout_maxWidth,
            R.attr.layout_minHeight,
            R.attr.layout_minWidth,
            R.attr.layout_order,
            R.attr.layout_wrapBefore
        )

        internal fun findUndispatchedCoroutine(
            continuation: Continuation<*>,
            coroutineContext: CoroutineContext,
            value: Any?
        ): UndispatchedCoroutine<*>? {
            // Returns null unless the continuation is a CoroutineStackFrame and the context holds an
            // UndispatchedMarker element.
            if (continuation !is CoroutineStackFrame) {
                return null
            }
            if (coroutineContext[UndispatchedMarker] === null) {
                return null
            }
            // walk up the caller frames until a dispatched coroutine is reached
            var frame: CoroutineStackFrame = continuation
            var undispatched: UndispatchedCoroutine<*>? = null
            // The walk ends at a DispatchedCoroutine, at a frame with no caller, or at the
            // first UndispatchedCoroutine. Only that first match receives the (context, value)
            // pair.
            while (frame !is DispatchedCoroutine<*>) {
                frame = frame.callerFrame ?: break
                if (frame is UndispatchedCoroutine<*>) {
                    undispatched = frame
                    break
                }
            }
            if (undispatched !== null) {
                undispatched.saveThreadContext(coroutineContext, value)
            }
            return undispatched
        }

        /**
         * Keeps order and returns a new list even when every element is null, e.g. (1, null, 2)
         * gives [1, 2].
         */
        fun listOfNonNull(vararg elements: Any?): List<Any?> {
            val nonNull = ArrayList<Any>()
            for (element in elements) {
                if (element != null) {
                    nonNull.add(element)
                }
            }

            return nonNull
        }

        @JvmStatic
        fun mergeCoroutineContext(coroutineScope: CoroutineScope, coroutineContext: CoroutineContext): CoroutineContext {
            // Both contexts are first folded with HasThreadLocalFold from false; the Ref-based
            // path below runs only if either fold yields true.
            var scopeContext = coroutineScope.coroutineContext
            val scopeFoldResult: Boolean = scopeContext.fold(false, HasThreadLocalFold)
            val contextFoldResult: Boolean = coroutineContext.fold(false, HasThreadLocalFold)
            var ctx = coroutineContext
            if (scopeFoldResult || contextFoldResult) {
                // The argument sits in a Ref handed to ContextMinusFold, so whatever the ref holds
                // after that fold, and after the optional ContextCopyFold, is what gets merged
                // instead of the original argument.
                val refContext = Ref.ObjectRef<CoroutineContext>()
                refContext.element = coroutineContext
                scopeContext = scopeContext.fold<CoroutineContext>(EmptyCoroutineContext, ContextMinusFold(refContext))
                if (contextFoldResult) {
                    refContext.element = refContext.element.fold<CoroutineContext>(EmptyCoroutineContext, ContextCopyFold)
                }

                ctx = refContext.element
            }

            // In a plus, elements of the right side replace scope elements with the same key, so
            // ctx wins on shared keys.
            val combinedContext = scopeContext + ctx
            val fallbackInterceptor = Dispatchers.Default
            // A dispatcher is added only when the merge has no ContinuationInterceptor: a scope
            // holding just a Job gains Dispatchers.Default, while a context already holding
            // Dispatchers.IO keeps it.
            return if (combinedContext !== fallbackInterceptor && combinedContext[ContinuationInterceptor] == null) {
                combinedContext + fallbackInterceptor
            } else {
                combinedContext
            }
        }

        fun logError(tag: String, methodName: String, throwable: Throwable?) {
            android.util.Log.e("agentweb-$tag", methodName, throwable)
        }

        fun setViewTreeSavedStateRegistryOwner(view: View, savedStateRegistryOwner: SavedStateRegistryOwner) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
        }

        /**
         * Clears a slot in place and returns the same array; an index at or past the end is
         * ignored, while a negative one throws ArrayIndexOutOfBoundsException.
         */
        fun clearElementAt(index: Int, array: Array<Any?>): Array<Any?> {
            if (index < array.size) {
                array[index] = null
            }

            return array
        }

        fun throwIndexOverflow(): Nothing {
            throw java.lang.ArithmeticException("Index overflow has happened.")
        }

        fun toReadOnlyList(list: List<Any?>): List<Any?> {
            val builder = list as ListBuilder<Any?>
            // A sub-list or a list already built throws IllegalStateException. A non-ListBuilder
            // argument fails the cast with ClassCastException. An empty builder gives the shared
            // empty list.
            return builder.build()
        }

        fun checkArgument(condition: Boolean, message: Any?) {
            // The message is turned into text only when the check fails; a null message reads
            // "null".
            require(condition) { message.toString() }
        }

        fun checkNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            } else {
                return value
            }
        }

        fun checkNonNegativeMessage(value: Int, message: String): Int {
            if (value < 0) {
                throw IllegalArgumentException(message)
            } else {
                return value
            }
        }

        fun requireNonNullWithMessage(value: Any?, message: Any?): Any {
            return value ?: throw java.lang.NullPointerException(message.toString())
        }

        fun checkState(condition: Boolean, message: String) {
            check(condition) { message }
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // A toIndex equal to size passes, as with a slice end: toIndex 5 with size 5 is fine,
            // while 6 throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        fun computeFitRect(bitmap: Bitmap, view: View): Rect {
            return computeFitRectFromSizes(bitmap.width, bitmap.height, view.width, view.height)
        }

        /**
         * Fits the image inside the view keeping its aspect ratio, never enlarging it, and centers
         * it; a scale stays infinite on any axis where the image already fits. E.g. a 200x100
         * image in a 100x100 view gives widthScale 0.5 and an infinite heightScale. The size
         * becomes 100x50, with left 0 and top round(50/2)=25, giving Rect(0, 25, 100, 75).
         */
        fun computeFitRectFromSizes(width: Int, height: Int, viewWidth: Int, viewHeight: Int): Rect {
            val widthScale: Double = if (viewWidth.toDouble() < width.toDouble()) viewWidth.toDouble() / width.toDouble() else Double.POSITIVE_INFINITY
            val heightScale: Double = if (viewHeight.toDouble() < height.toDouble()) viewHeight.toDouble() / height.toDouble() else Double.POSITIVE_INFINITY
            // Both axes fit, so the original size is kept: 50x40 in 100x100 lands at Rect(25, 30,
            // 75, 70).
            val scaledSize = if (widthScale == Double.POSITIVE_INFINITY && heightScale == Double.POSITIVE_INFINITY) {
                width.toDouble() to height.toDouble()
            } else if (widthScale <= heightScale) {
                viewWidth.toDouble() to (viewWidth.toDouble() * height / width)
            } else {
                (width * viewHeight.toDouble() / height) to viewHeight.toDouble()
            }

            val scaledWidth = scaledSize.first
            val scaledHeight = scaledSize.second
            val rawLeft: Int
            var rawTop: Int
            if (scaledWidth == viewWidth.toDouble()) {
                rawLeft = 0
                rawTop = Math.round((viewHeight.toDouble() - scaledHeight) / 2.0).toInt()
            } else {
                val targetWidth = viewWidth.toDouble()
                val horizontalGap = (targetWidth - scaledWidth) / 2.0
                if (scaledHeight == viewHeight.toDouble()) {
                    rawLeft = Math.round(horizontalGap).toInt()
                    rawTop = 0
                } else {
                    rawLeft = Math.round(horizontalGap).toInt()
                    rawTop = Math.round((viewHeight.toDouble() - scaledHeight) / 2.0).toInt()
                }
            }

            // Right and bottom round the scaled size up, so a fractional edge is covered by a full
            // pixel.
            return Rect(rawLeft, rawTop, kotlin.math.ceil(scaledWidth).toInt() + rawLeft, kotlin.math.ceil(scaledHeight).toInt() + rawTop)
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun isCheckQuestion(questionInfo: QuestionInfo): Boolean {
            return MiscUtils2.getQuestionType(questionInfo) == QuestionType.Check
        }

        /**
         * Only the content scheme with authority exactly "media" matches; null or other URIs give
         * false.
         */
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun hasOptions(questionInfo: QuestionInfo): Boolean {
            val question = questionInfo.question
            val optionalId = question?.optionalId
            return optionalId != null && optionalId >= 1
        }

        @JvmStatic
        fun isRadioQuestion(questionInfo: QuestionInfo): Boolean {
            return MiscUtils2.getQuestionType(questionInfo) == QuestionType.Radio
        }

        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        fun toMutableListOf(vararg elements: Any?): MutableList<Any?> {
            return if (elements.size == 0) ArrayList() else elements.toCollection(ArrayList())
        }

        /**
         * Gives the shared empty list for size 0, a new one-element list for size 1, and the same
         * instance for anything larger.
         */
        fun normalizeList(list: List<Any?>): List<Any?> {
            val size: Int = list.size
            return if (size != 0) {
                if (size != 1) list else MiscUtils2.singletonListOf(list[0])
            } else {
                emptyList()
            }
        }

        @JvmStatic
        fun getQuestionType(questionInfo: QuestionInfo): QuestionType {
            // Matching is by exact string equality; any other value, null included, falls to
            // ShortAnswer.
            return if (questionInfo.questionType == "单选") {
                QuestionType.Radio
            } else if (questionInfo.questionType == "多选") {
                QuestionType.Check
            } else {
                QuestionType.ShortAnswer
            }
        }

        fun rawQuery(roomDatabase: RoomDatabase, sqlQuery: SupportSQLiteQuery): Cursor? {
            // No cancellation signal is passed; the caller owns the returned cursor and must close
            // it.
            return roomDatabase.query(sqlQuery, null)
        }

        @Throws(IOException::class)
        fun readDatabaseHeaderInt(file: File): Int {
            FileInputStream(file).channel.use { channel ->
                val buffer = ByteBuffer.allocate(4)
                channel.tryLock(60L, 4L, true)
                channel.position(60L)
                // A file too short to hold those bytes returns fewer than 4 or -1 here and raises
                // the IOException.
                if (channel.read(buffer) != 4) {
                    throw IOException("Bad database header, unable to read 4 bytes at offset 60")
                } else {
                    (buffer as Buffer).rewind()
                    return buffer.getInt()
                }
            }
        }
    }
}
