/*
 * Reads a progress indicator's size, inset, direction, animation behaviour, colours and track
 * colour once, from CircularProgressIndicator styled attributes merged with theme defaults, and
 * stores them in public fields. Subclasses supply the drawing through drawIndicator, which nothing
 * here calls. The typed array is read completely before it is recycled at the end of the
 * constructor.
 */
package app.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.norvonor.test.subject.R;

import app.styleables.MaterialStyleables;

public abstract class BaseProgressIndicator  {

    public int indicatorDirection;
    public int[] indicatorColors = new int[0];
    public int indicatorSize;
    public int showAnimationBehavior;
    public int trackColor;
    public int trackInset;

    public abstract void drawIndicator();

    public BaseProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The resource track thickness is the default indicator size when the attribute at index 8
        // is absent.
        int thickness = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, MaterialStyleables.CircularProgressIndicator, defStyleAttr, defStyleRes);
        this.indicatorSize = MaterialResources.getDimensionPixelSize(context, a, 8, thickness);
        // The inset is capped at half the indicator size: for a size of 4 px and an inset of 10
        // px, the inset becomes 2 px.
        this.trackInset = Math.min(MaterialResources.getDimensionPixelSize(context, a, 7, 0), this.indicatorSize / 2);
        this.indicatorDirection = a.getInt(4, 0);
        this.showAnimationBehavior = a.getInt(1, 0);
        // A missing colour attribute falls back to the theme's colorPrimary, and a plain colour
        // value becomes a one-element array.
        if (!a.hasValue(2)) {
            this.indicatorColors = new int[]{MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
        } else if (a.peekValue(2).type != TypedValue.TYPE_REFERENCE) {
            this.indicatorColors = new int[]{a.getColor(2, -1)};
        } else {
            // A reference is loaded as an integer-array resource; an empty array is rejected,
            // because the track colour below reads element 0.
            this.indicatorColors = context.getResources().getIntArray(a.getResourceId(2, -1));
            if (this.indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }

        if (a.hasValue(6)) {
            this.trackColor = a.getColor(6, -1);
        } else {
            // Without an explicit track colour, the first indicator colour is faded by the theme's
            // disabledAlpha. The default of 0.2 gives an alpha of 51 out of 255.
            this.trackColor = this.indicatorColors[0];
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            float defaultAlpha = themeArray.getFloat(0, 0.2F);
            // The temporary theme array is recycled right after its single float is read.
            themeArray.recycle();
            this.trackColor = MaterialColors.compositeARGBWithAlpha(this.trackColor, (int)(defaultAlpha * 255.0F));
        }

        a.recycle();
    }
}
