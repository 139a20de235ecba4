/*
 * Gathers unrelated helpers for views and data. It finds Cursor columns with several fallbacks,
 * does luminance and alpha math on colours, runs hit tests for touches, resolves theme attributes
 * and wraps coroutine intrinsics. It also acts as the LinkageViewHolderFactory that binds primary
 * list headers. The only state it shares is a per-thread scratch buffer used by the luminance
 * calculation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.AppContextHolder
import app.ui.linkage.LinkageViewHolderFactory
import com.norvonor.test.subject.R
import com.google.android.material.resources.MaterialAttributes
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.math.abs
import kotlin.math.pow

object ViewUtils : LinkageViewHolderFactory {

    // 状态列表 Drawable 的属性
    @JvmField
    val STATE_LIST_DRAWABLE_ATTRS = intArrayOf(
        android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
        android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
    )

    // 状态列表 Drawable 条目的属性
    @JvmField
    val STATE_LIST_DRAWABLE_ITEM_ATTRS = intArrayOf(android.R.attr.id, android.R.attr.drawable)

    // 动画状态列表 Drawable 过渡的属性
    @JvmField
    val ANIMATED_STATE_LIST_TRANSITION_ATTRS = intArrayOf(
        android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
        android.R.attr.reversible
    )

    /**
     * Each thread gets its own 3-element array, allocated once, which calculateLuminance reuses so
     * that concurrent callers never write to the same buffer.
     */
    private val TLS = ThreadLocal<DoubleArray>()

    /**
     * Emits exactly one element and then always throws. The AbortFlowException carries this
     * collector, so the code that catches it can stop collecting after the first value.
     */
    suspend fun <T> collectAbortable(flow: FlowCollector<T>, element: T) {
        flow.emit(element)
        throw AbortFlowException(flow)
    }

    /**
     * 获取列索引或已转义的列, 找不到时抛出异常
     */

    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {

        // Cursor.getColumnIndex returns -1 for a missing column, so any non-negative value is a
        // hit.
        val columnIndex = cursor.getColumnIndex(name)
        if (columnIndex >= 0) {
            return columnIndex
        }

        // Tries again with the name wrapped in backticks, for example "id" becomes "`id`".
        val columnIndexWithCaseEscape = cursor.getColumnIndex("`$name`")
        if (columnIndexWithCaseEscape >= 0) {
            return columnIndexWithCaseEscape
        }

        // The suffix scan runs only on API 25 and below; on newer releases a miss goes straight to
        // the exception.
        val fastColumnIndex = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            findColumnIndexBySuffix(cursor, name)
        } else {
            -1
        }
        if (fastColumnIndex >= 0) {
            return fastColumnIndex
        }

        // Listing the column names is only for the message; if it fails, "unknown" is used and the
        // IllegalArgumentException is still thrown.
        val availableColumns = try {
            cursor.columnNames.joinToString()
        } catch (e: Exception) {
            // If we cannot collect column name debug info, fallback without it
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }

        throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")

    }


    /**
     * 判断颜色是否是浅色
     */

    fun isLightColor(color: Int): Boolean {
        // Color.TRANSPARENT is 0, so only fully transparent black is caught here; alpha is
        // otherwise ignored by the luminance math.
        if (color == Color.TRANSPARENT) {
            return false
        }
        // Luminance runs from 0 to 1. White gives 1.0 and counts as light, while mid grey 0x808080
        // gives about 0.216 and counts as dark.
        return calculateLuminance(color) > 0.5
    }

    // calculateLuminance 计算颜色的明亮度
    private fun calculateLuminance(color: Int): Double {
        // A buffer created here always has length 3, so the size check cannot fail for it.
        val outXyz = TLS.get() ?: DoubleArray(3).also { TLS.set(it) }
        if (outXyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        //convert RGB to CIE XYZ
        val red = Color.red(color) / 255.0
        val green = Color.green(color) / 255.0
        val blue = Color.blue(color) / 255.0
        // Linearises sRGB: values below 0.04045 are divided by 12.92, and others are
        // gamma-expanded with exponent 2.4, so 128/255 ≈ 0.502 becomes about 0.216.
        val linearRed = if (red < 0.04045) (red / 12.92) else ((red + 0.055) / 1.055).pow(2.4)
        val linearGreen = if (green < 0.04045) (green / 12.92) else ((green + 0.055) / 1.055).pow(2.4)
        val linearBlue = if (blue < 0.04045) (blue / 12.92) else ((blue + 0.055) / 1.055).pow(2.4)
        outXyz[0] = 100 * (linearRed * 0.4124 + linearGreen * 0.3576 + linearBlue * 0.1805)
        // The Y row is scaled by 100 and divided back by 100 on return, so the result equals
        // 0.2126·R + 0.7152·G + 0.0722·B on linear values.
        outXyz[1] = 100 * (linearRed * 0.2126 + linearGreen * 0.7152 + linearBlue * 0.0722)
        outXyz[2] = 100 * (linearRed * 0.0193 + linearGreen * 0.1192 + linearBlue * 0.9505)
        // 明亮度
        return outXyz[1] / 100
    }


    /**
     * 按后缀查找列索引
     */

    private fun findColumnIndexBySuffix(cursor: Cursor, name: String): Int {
        // An empty name returns -1 before the scan.
        if (name.isEmpty()) {
            return -1
        }
        // Matches "table.name" or "`table.name`" and returns the first hit. The length check asks
        // for at least one character before the dot, so for "id" the column "t.id" matches and
        // ".id" does not.
        cursor.columnNames.forEachIndexed { index, columnName ->
            if (columnName.length >= name.length + 2 &&
                (columnName.endsWith(".$name") || columnName[0] == '`' && columnName.endsWith(".$name`"))
            ) {
                return index
            }
        }
        return -1
    }


// =============================================================================
    /**
     * If possible, add `other` to the exception's list of suppressed exceptions.
     */

    @JvmStatic
    fun addSuppressedSafe(e: Throwable, other: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when an exception suppresses
        // itself; the identity check avoids that case.
        if (e !== other) {
            e.addSuppressed(other)
        }
    }


    /**
     * 附加对象的类名与标识哈希
     */

    fun appendIdentity(obj: Any?, builder: StringBuilder) {
        // For a non-null object, the type name and '{' are appended inside the block, and the hex
        // identity hash it returns is appended last, giving for example "Foo{1b6d3586". Null
        // appends "null".
        builder.append(if (obj == null) "null" else {
            val simpleName = obj.javaClass.simpleName
            // Anonymous classes have an empty simpleName, so the text after the last dot of the
            // binary name is used, for example "Foo$1".
            val typeName = if (simpleName.isNotEmpty()) simpleName else {
                val name = obj.javaClass.name
                val end = name.lastIndexOf('.')
                if (end > 0) name.substring(end + 1) else name
            }
            builder.append(typeName)
                .append('{')
            Integer.toHexString(System.identityHashCode(obj))
        })
    }

    // 比较两个可比较对象的大小
    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0 // If both are null or the same object, they are equal.
        if (a == null) return -1 // Null values are considered smaller.
        if (b == null) return 1 // Non-null values are considered greater.
        return a.compareTo(b) // Use compareTo for non-null elements.
    }

    /**
     * 混合透明度
     */

    fun multiplyAlpha(baseColor: Int, alpha: Int): Int {
        // Scales the existing alpha by alpha/255 with integer division. Base alpha 128 with alpha
        // 128 gives 16384/255 = 64, and inputs in 0..255 keep the result in that range.
        return ColorUtils.setAlphaComponent(baseColor, alpha * Color.alpha(baseColor) / 255)
    }

// =============================================================================


    /**
     * 从挂起函数创建未拦截的协程
     */

    fun <T> (suspend () -> T).createCoroutineFromSuspendFunction(completion: Continuation<T>): Continuation<Unit> {
        // The returned continuation has not started; resuming it with Unit runs the block, without
        // going through any dispatcher.
        return createCoroutineUnintercepted(completion)
    }

    /**
     * 从带接收者的挂起函数创建未拦截的协程
     */

    fun <R, T> (suspend R.() -> T).createCoroutineFromSuspendFunction(receiver: R, completion: Continuation<T>): Continuation<Unit> {
        return createCoroutineUnintercepted(receiver, completion)
    }


    /**
     * 根据属性信息, 获取颜色
     */

    fun resolveThemeInt(context: Context, @AttrRes attrResId: Int, @ColorInt defaultValue: Int): Int {
        // resolve gives null when the theme does not define the attribute, and the default is
        // returned then. data is the raw int, a colour for colour attributes.
        val typedValue = MaterialAttributes.resolve(context, attrResId)
        return typedValue?.data ?: defaultValue
    }


    /**
     * 根据属性信息, 获取值
     */

    fun resolveViewAttr(view: View, @AttrRes attrResId: Int): Int {
        // If the attribute is missing, resolveOrThrow throws, naming the view's class in its
        // message.
        return MaterialAttributes.resolveOrThrow(view.context, attrResId, view::class.java.canonicalName)
    }

    /**
     * 通过文本, 寻找 Toolbar 相应 TextView
     */

    fun findToolbarTitle(toolbar: Toolbar, title: CharSequence): TextView? {
        // Scans only direct children and returns the first TextView whose text equals title.
        // TextUtils.equals also treats two nulls as equal.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView) {
                val text = child.text
                if (TextUtils.equals(text, title)) {
                    return child
                }
            }
        }
        return null
    }


    /**
     * 获取经拦截器包装的 Continuation, 结果缓存在 ContinuationImpl 中
     */

    fun <T> Continuation<T>.intercepted(): Continuation<T> {
        // The stdlib function is imported under another name; calling plain intercepted() here
        // would resolve to this extension and recurse.
        return interceptedContinuation()
    }


    /**
     * 正方形范围内是否有点击
     */

    fun isWithinSquare(x: Float, y: Float, centerX: Float, centerY: Float, radius: Float): Boolean {
        // Both bounds are inclusive, and radius is half the side. With centre (10,10) and radius
        // 5, (15,14) hits and (15.1,10) misses.
        return abs(x - centerX) <= radius && abs(y - centerY) <= radius
    }


    /**
     * 水平范围内是否有点击
     */

    fun isWithinHorizontalRange(
        x: Float,
        y: Float,
        leftX: Float,
        rightX: Float,
        centerY: Float,
        clickRange: Float
    ): Boolean {
        // The x bounds are exclusive, while the y band of ±clickRange around centerY is inclusive.
        return x > leftX && x < rightX && abs(y - centerY) <= clickRange
    }


    /**
     * 竖直范围内是否有点击
     */

    fun isWithinVerticalRange(
        x: Float,
        y: Float,
        centerX: Float,
        topY: Float,
        bottomY: Float,
        clickRange: Float
    ): Boolean {
        // Mirrors the horizontal test: the x band is inclusive and the y bounds are exclusive.
        return abs(x - centerX) <= clickRange && y > topY && y < bottomY
    }


    /**
     * 按比例调整透明度后叠加到背景色上
     */

    fun blendColorAlpha(background: Int, color: Int, alphaRatio: Float): Int {
        // Math.round on a float gives an Int, so alpha 255 with a ratio of 0.5 gives 127.5, which
        // rounds to 128, before the colour is composited source-over onto background.
        val alpha = Math.round(Color.alpha(color) * alphaRatio)
        val multipliedAlphaColor = ColorUtils.setAlphaComponent(color, alpha)
        return ColorUtils.compositeColors(multipliedAlphaColor, background)
    }


    /* ----------------------------------------------------------------------------------------- */

    override val layoutId: Int = R.layout.adapter_pop_header_item

    /**
     * Reads colours through the app-wide context from AppContextHolder, not one passed to
     * setContext. Selected rows get app_color_theme_8 and others bg_color.
     */
    override fun onBindViewHolder(holder: LinkagePrimaryViewHolder, selected: Boolean, title: String) {
        val context = AppContextHolder.context
        val colorRes = if (selected) R.color.app_color_theme_8 else R.color.bg_color
        holder.mLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        (holder.mGroupTitle as TextView).text = title
    }

    /**
     * These callbacks do nothing; binding depends only on the arguments it is given and the global
     * context.
     */
    override fun setContext(context: Context) {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}


}
