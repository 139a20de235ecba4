package unnamed

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.cardview.widget.CardView
import androidx.room.RoomDatabase
import androidx.savedstate.SavedStateRegistryOwner
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.test.subject.R
import app.model.QuestionType
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.UndispatchedCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections

open class MiscUtils2 {
    open fun setCardRadius(cardViewDelegate: j.a_2, radius: Float) {
        val roundRectDrawable = getCardBackground(cardViewDelegate)
        val delegateImpl = cardViewDelegate as CardView.a
        val useCompatPadding = delegateImpl.`this$0`.getUseCompatPadding()
        val preventCornerOverlap = delegateImpl.a()
        // The background is rebuilt only when the radius, compat padding or corner-overlap flag
        // changed. Padding is recomputed on every call either way.
        if (
            !(radius != roundRectDrawable.e) &&
            roundRectDrawable.f == useCompatPadding &&
            roundRectDrawable.g == preventCornerOverlap
        ) {
        } else {
            roundRectDrawable.e = radius
            roundRectDrawable.f = useCompatPadding
            roundRectDrawable.g = preventCornerOverlap
            roundRectDrawable.c(null)
            roundRectDrawable.invalidateSelf()
        }

        updateCardPadding(cardViewDelegate)
    }

    open fun updateCardPadding(cardViewDelegate: j.a_2) {
        val delegateImpl = cardViewDelegate as CardView.a
        // Without compat padding, all four paddings are zero.
        if (!delegateImpl.`this$0`.getUseCompatPadding()) {
            delegateImpl.b(0, 0, 0, 0)
        } else {
            val radius = getMaxRadius(cardViewDelegate)
            val cornerRadius = getCornerRadius(cardViewDelegate)
            // Rounded up so padding never falls short of the computed value, e.g. 4.2 becomes 5.
            val horizontalPadding = kotlin.math.ceil(
                j.c_2.a(
                    radius,
                    cornerRadius,
                    delegateImpl.a()
                )
            ).toInt()
            val verticalPadding = kotlin.math.ceil(
                j.c_2.b(
                    radius,
                    cornerRadius,
                    delegateImpl.a()
                )
            ).toInt()
            delegateImpl.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    open fun getCardBackground(cardViewDelegate: j.a_2): j.b_2 {
        val gradientDrawable = (cardViewDelegate as CardView.a).a as j.b_2
        return gradientDrawable
    }

    open fun getMaxRadius(cardViewDelegate: j.a_2): Float {
        return getCardBackground(cardViewDelegate).e
    }

    open fun getCornerRadius(cardViewDelegate: j.a_2): Float {
        return getCardBackground(cardViewDelegate).a
    }

    companion object {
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

        fun findUndispatchedCoroutine(
            continuation: m7.a_2<*>,
            coroutineContext: CoroutineContext,
            value: Any?
        ): UndispatchedCoroutine<*>? {
            // Returns null unless the continuation is an o7.b_2 and the context holds a c8.o0_2.a
            // element.
            if (continuation !is o7.b_2) {
                return null
            }
            if (coroutineContext[c8.o0_2.a] == null) {
                return null
            }
            // walk up the caller frames until a dispatched coroutine is reached
            var frame: o7.b_2 = continuation
            var undispatched: UndispatchedCoroutine<*>? = null
            // The walk ends at a DispatchedCoroutine, at a frame whose i() is null, or at the
            // first UndispatchedCoroutine. Only that first match receives the (context, value)
            // pair.
            while (frame !is DispatchedCoroutine<*>) {
                frame = frame.i() ?: break
                if (frame is UndispatchedCoroutine<*>) {
                    undispatched = frame
                    break
                }
            }
            if (undispatched != null) {
                undispatched.d.set(coroutineContext to value)
            }
            return undispatched
        }

        /**
         * Returns a new list with nulls dropped. No arguments, or only nulls, give an empty list.
         */
        fun listOfNonNull(vararg list: Any?): List<Any?> {
            val arrayList = ArrayList<Any>()
            for (element in list) {
                if (element != null) {
                    arrayList.add(element)
                }
            }

            return arrayList
        }

        fun mergeCoroutineContext(coroutineScope: c8.n_2, coroutineContext: CoroutineContext): CoroutineContext {
            var scopeContext = coroutineScope.e()
            val scopeFoldResult: Boolean = scopeContext.fold(false, c8.k_2.b)
            val contextFoldResult: Boolean = coroutineContext.fold(false, c8.k_2.b)
            var ctx = coroutineContext
            // The rewrite runs only when either fold reports true. Otherwise the passed context is
            // used as it is.
            if (scopeFoldResult || contextFoldResult) {
                val refContext = Ref.ObjectRef<CoroutineContext>()
                refContext.element = coroutineContext
                scopeContext = scopeContext.fold<CoroutineContext>(EmptyCoroutineContext, c8.j_2(refContext))
                if (contextFoldResult) {
                    // The second fold applies only when the passed context's own fold was true.
                    refContext.element = refContext.element.fold<CoroutineContext>(EmptyCoroutineContext, c8.i.b)
                }

                ctx = refContext.element
            }

            // On a key clash, elements of ctx replace those of the scope.
            val combinedContext = scopeContext + ctx
            val fallbackInterceptor = c8.s_2.a
            // Adds the fallback interceptor only when no interceptor is present and the result is
            // not that element itself.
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

        fun clearElementAt(index: Int, array: Array<Any?>): Array<Any?> {
            // An index at or past the end is ignored. The same array is mutated and returned.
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
            // Throws IllegalStateException when e is set. A non-ListBuilder argument fails the
            // cast with ClassCastException.
            if (builder.e != null) {
                throw IllegalStateException()
            }

            builder.h()
            builder.d = true
            // When c is zero or less, the shared ListBuilder.g is returned instead of the builder.
            return if (builder.c <= 0) ListBuilder.g else builder
        }

        fun checkArgument(condition: Boolean, message: Any?) {
            require(condition) { message.toString() }
        }

        /**
         * Zero passes; only negative values throw.
         */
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
            // The message is turned into text with toString, so a null message yields "null".
            return value ?: throw java.lang.NullPointerException(message.toString())
        }

        fun checkState(condition: Boolean, message: String) {
            check(condition) { message }
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, as an exclusive bound. Only the upper bound is
            // checked.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        fun computeFitRect(bitmap: Bitmap, view: View): Rect {
            return computeFitRectFromSizes(bitmap.width, bitmap.height, view.width, view.height)
        }

        fun computeFitRectFromSizes(width: Int, height: Int, viewWidth: Int, viewHeight: Int): Rect {
            // A scale is infinite when the view is at least as large as the bitmap on that axis.
            // If both are infinite, the bitmap keeps its own size and is never enlarged.
            val widthScale: Double = if (viewWidth.toDouble() < width.toDouble()) viewWidth.toDouble() / width.toDouble() else Double.POSITIVE_INFINITY
            val heightScale: Double = if (viewHeight.toDouble() < height.toDouble()) viewHeight.toDouble() / height.toDouble() else Double.POSITIVE_INFINITY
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
            // The result is centred: the 200x100 case gives left 0 and top round(50) = 50.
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

            // Sizes are rounded up and added to the rounded offsets. The 200x100 case yields
            // Rect(0, 50, 200, 150), and a 100x50 bitmap in 200x200 yields Rect(50, 75, 150, 125).
            return Rect(rawLeft, rawTop, kotlin.math.ceil(scaledWidth).toInt() + rawLeft, kotlin.math.ceil(scaledHeight).toInt() + rawTop)
        }

        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        fun isCheckQuestion(questionInfo: QuestionInfo): Boolean {
            return MiscUtils2.getQuestionType(questionInfo) == QuestionType.Check
        }

        fun isMediaUri(uri: Uri?): Boolean {
            // Both the "content" scheme and the "media" authority must match. A null uri gives
            // false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        fun hasOptions(questionInfo: QuestionInfo): Boolean {
            val question = questionInfo.question
            val optionalId = question?.optionalId
            // A null question, a null optionalId or an optionalId below 1 all give false.
            return optionalId != null && optionalId >= 1
        }

        fun isRadioQuestion(questionInfo: QuestionInfo): Boolean {
            return MiscUtils2.getQuestionType(questionInfo) == QuestionType.Radio
        }

        fun singletonListOf(element: Any?): List<Any?> {
            // The returned list is fixed-size: add, remove and set throw
            // UnsupportedOperationException.
            val singletonList = Collections.singletonList(element)
            return singletonList
        }

        fun toMutableListOf(vararg elements: Any?): MutableList<Any?> {
            // Always returns a fresh ArrayList, even when no elements are passed.
            return if (elements.size == 0) ArrayList() else elements.toCollection(ArrayList())
        }

        fun normalizeList(list: List<Any?>): List<Any?> {
            val size: Int = list.size
            return if (size != 0) {
                // A one-element list is copied into a singleton list, while longer lists are
                // returned as the same instance.
                if (size != 1) list else MiscUtils2.singletonListOf(list[0])
            } else {
                k7.o_2.a
            }
        }

        fun getQuestionType(questionInfo: QuestionInfo): QuestionType {
            // Only these two exact labels are recognised. Any other value, including null, maps to
            // ShortAnswer.
            return if (questionInfo.questionType == "单选") {
                QuestionType.Radio
            } else if (questionInfo.questionType == "多选") {
                QuestionType.Check
            } else {
                QuestionType.ShortAnswer
            }
        }

        fun rawQuery(roomDatabase: RoomDatabase, sqlQuery: s0.e_2): Cursor? {
            return roomDatabase.o(sqlQuery, null)
        }

        @Throws(IOException::class)
        fun readDatabaseHeaderInt(file: File): Int {
            FileInputStream(file).channel.use { channel ->
                val allocate = ByteBuffer.allocate(4)
                // Takes a shared lock on just the 4 bytes being read. The lock is released when
                // use closes the channel.
                channel.tryLock(60L, 4L, true)
                channel.position(60L)
                // A file shorter than 64 bytes gives a short read and is reported as a bad header.
                if (channel.read(allocate) != 4) {
                    throw IOException("Bad database header, unable to read 4 bytes at offset 60")
                } else {
                    (allocate as Buffer).rewind()
                    // rewind is needed because read left the position at 4, where getInt would
                    // underflow. ByteBuffer reads big-endian by default.
                    return allocate.getInt()
                }
            }
        }
    }
}
