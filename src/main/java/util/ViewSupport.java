/*
 * Holds the two view helpers that ViewExtensions.kt forwards to. One adds a decoration giving each
 * row after the first a top gap. The other finds a bottom-sheet dialog's sheet view and sets its
 * behaviour to expanded.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The work of the view extensions in ViewExtensions.kt, in Java: kotlinc fails on
 * RecyclerView.ItemDecoration and CoordinatorLayout.Behavior as the build unpacks them, javac does not.
 */
final class ViewSupport {
    private ViewSupport() {
    }

    static void verticalSpace(RecyclerView recyclerView, int space) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Position 0 gets no gap, so space appears only between rows; a view not bound to
                // an adapter position (-1) gets none either.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = space;
                }
            }
        });
    }

    static void expand(BottomSheetDialog dialog) {
        // The sheet is looked up by Material's design_bottom_sheet id; when the dialog has no such
        // view yet, the call does nothing.
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
