package util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Density-independent pixels to pixels, rounded. */
fun Context.dp(value: Float): Int = Math.round(value * resources.displayMetrics.density)

/** Puts the given space (pixels) between the list's rows. */
fun RecyclerView.verticalSpace(space: Int) = ViewSupport.verticalSpace(this, space)

/** Opens the sheet fully instead of at its peek height. */
fun BottomSheetDialog.adjustBottomSheet() = ViewSupport.expand(this)
