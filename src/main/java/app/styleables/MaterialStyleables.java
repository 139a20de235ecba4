/*
 * Provides static colour-science constants, int arrays of attribute resource ids grouped per
 * widget, and a set of independent static helpers. The helpers cover channel cancellation,
 * listener notification across a view tree, char comparison, lightness and sRGB channel
 * conversion, radix checking, coroutine exception routing and coroutine launching. The helpers
 * keep no state of their own and never call one another, so they can be used in any order. The
 * only member read by another is D65WhitePoint, which lightnessToArgb uses to scale its XYZ
 * output; the other three matrices are not read by any method here. When an attribute array is
 * passed to obtainStyledAttributes, its order fixes the index at which each attribute is read.
 */
package app.styleables;

import app.ui.util.ViewUtils;

import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import util.callbacks.CallbackList;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Every member is static, so no instance is needed. The arrays are final references only: any
 * caller can still overwrite their elements, and every later reader sees the change, including
 * lightnessToArgb through D65WhitePoint.
 */
public class MaterialStyleables {

     /**
      * Row-major 3x3: element [r][c] is row r, column c, so multiplying a column vector (x, y, z)
      * takes row r dotted with it. Each row sums to 1.0000 (for example 0.401288 + 0.650173 -
      * 0.051461), so a vector with three equal components maps to itself, e.g. (100, 100, 100)
      * stays (100, 100, 100).
      */
     public static final float[][] ConeResponseMatrix = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

     /**
      * Pairs with ConeResponseMatrix. Its first row times that matrix's three columns gives about
      * 1.000, 0.000 and 0.000 (for example 1.8620678 × 0.401288 + 1.0112547 × 0.250268 -
      * 0.14918678 × 0.002079 ≈ 1.000). An edit to either matrix must therefore be matched in the
      * other. Its rows also sum to about 1, so equal-component vectors again stay unchanged.
      */
     public static final float[][] InverseConeResponseMatrix = {
        {1.8620678f, -1.0112547f, 0.14918678f},
        {0.38752654f, 0.62144744f, -0.00897398f},
        {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    // 參考白點 D65 (XYZ 數值範圍為 0-100)
     public static final float[] D65WhitePoint = {95.047f, 100.0f, 108.883f};

    
     /**
      * Row sums are about 0.9505, 1.0 and 1.0888, which is D65WhitePoint divided by 100. So three
      * linearizeChannel outputs of 100 (channel value 255) map exactly onto D65WhitePoint. The
      * middle row holds the sRGB luminance weights that produce Y.
      */
     public static final float[][] SrgbToXyzMatrix = {
        {0.41233894f, 0.35762063f, 0.18051042f},
        {0.2126f, 0.7152f, 0.0722f},
        {0.01932141f, 0.11916382f, 0.9503448f}
    };
    /**
     * Passed to obtainStyledAttributes, each entry's position is the index the returned TypedArray
     * uses for it: backgroundColor is 0 and verticalOffset is 6 here. Inserting or reordering
     * entries shifts every later index for all readers of this array.
     */
    public static final int[] Badge = {
        com.norvonor.test.subject.R.attr.backgroundColor,
        com.norvonor.test.subject.R.attr.badgeGravity,
        com.norvonor.test.subject.R.attr.badgeTextColor,
        com.norvonor.test.subject.R.attr.horizontalOffset,
        com.norvonor.test.subject.R.attr.maxCharacterCount,
        com.norvonor.test.subject.R.attr.number,
        com.norvonor.test.subject.R.attr.verticalOffset
    };
    /**
     * In every array of this class that mixes the two, framework attributes (android.R.attr) come
     * before the app's own. Here indeterminate takes index 0 and the other eight entries follow it
     * at 1 to 8.
     */
    public static final int[] CircularProgressIndicator = {
        android.R.attr.indeterminate,
        com.norvonor.test.subject.R.attr.hideAnimationBehavior,
        com.norvonor.test.subject.R.attr.indicatorColor,
        com.norvonor.test.subject.R.attr.minHideDelay,
        com.norvonor.test.subject.R.attr.showAnimationBehavior,
        com.norvonor.test.subject.R.attr.showDelay,
        com.norvonor.test.subject.R.attr.trackColor,
        com.norvonor.test.subject.R.attr.trackCornerRadius,
        com.norvonor.test.subject.R.attr.trackThickness
    };
    public static final int[] CircularProgressIndicatorSpec = {
        com.norvonor.test.subject.R.attr.indicatorDirectionCircular,
        com.norvonor.test.subject.R.attr.indicatorInset,
        com.norvonor.test.subject.R.attr.indicatorSize
    };
    public static final int[] ClockFaceView = {
        com.norvonor.test.subject.R.attr.clockFaceBackgroundColor,
        com.norvonor.test.subject.R.attr.clockNumberTextColor
    };
    /**
     * materialCircleRadius sits at index 1 here but at index 0 in MaterialCircle. The same
     * attribute therefore needs a different index depending on which array it is read through.
     */
    public static final int[] ClockHandView = {
        com.norvonor.test.subject.R.attr.clockHandColor,
        com.norvonor.test.subject.R.attr.materialCircleRadius,
        com.norvonor.test.subject.R.attr.selectorSize
    };
    /**
     * Twenty entries, indexes 0 to 19. The five expandedTitleMargin entries sit together at 4 to
     * 8, with the general margin first and then Bottom, End, Start and Top.
     */
    public static final int[] CollapsingToolbarLayout = {
        com.norvonor.test.subject.R.attr.collapsedTitleGravity,
        com.norvonor.test.subject.R.attr.collapsedTitleTextAppearance,
        com.norvonor.test.subject.R.attr.contentScrim,
        com.norvonor.test.subject.R.attr.expandedTitleGravity,
        com.norvonor.test.subject.R.attr.expandedTitleMargin,
        com.norvonor.test.subject.R.attr.expandedTitleMarginBottom,
        com.norvonor.test.subject.R.attr.expandedTitleMarginEnd,
        com.norvonor.test.subject.R.attr.expandedTitleMarginStart,
        com.norvonor.test.subject.R.attr.expandedTitleMarginTop,
        com.norvonor.test.subject.R.attr.expandedTitleTextAppearance,
        com.norvonor.test.subject.R.attr.extraMultilineHeightEnabled,
        com.norvonor.test.subject.R.attr.forceApplySystemWindowInsetTop,
        com.norvonor.test.subject.R.attr.maxLines,
        com.norvonor.test.subject.R.attr.scrimAnimationDuration,
        com.norvonor.test.subject.R.attr.scrimVisibleHeightTrigger,
        com.norvonor.test.subject.R.attr.statusBarScrim,
        com.norvonor.test.subject.R.attr.title,
        com.norvonor.test.subject.R.attr.titleCollapseMode,
        com.norvonor.test.subject.R.attr.titleEnabled,
        com.norvonor.test.subject.R.attr.toolbarId
    };
    public static final int[] CollapsingToolbarLayoutParams = {
        com.norvonor.test.subject.R.attr.layout_collapseMode,
        com.norvonor.test.subject.R.attr.layout_collapseParallaxMultiplier
    };
    public static final int[] ExtendedFloatingActionButton = {
        com.norvonor.test.subject.R.attr.collapsedSize,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.extendMotionSpec,
        com.norvonor.test.subject.R.attr.hideMotionSpec,
        com.norvonor.test.subject.R.attr.showMotionSpec,
        com.norvonor.test.subject.R.attr.shrinkMotionSpec
    };
    /**
     * behavior_autoHide is at index 0 both here and in HideBottomViewOnScrollBehavior. Because
     * they are separate arrays, an edit to one does not reach the other.
     */
    public static final int[] FloatingActionButtonBehavior = {
        com.norvonor.test.subject.R.attr.behavior_autoHide,
        com.norvonor.test.subject.R.attr.behavior_autoShrink
    };
    /**
     * Seventeen entries. The framework attribute enabled takes index 0, which pushes
     * backgroundTint to 1 and useCompatPadding to 16.
     */
    public static final int[] FloatingActionButton = {
        android.R.attr.enabled,
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.backgroundTintMode,
        com.norvonor.test.subject.R.attr.borderWidth,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.ensureMinTouchTargetSize,
        com.norvonor.test.subject.R.attr.fabCustomSize,
        com.norvonor.test.subject.R.attr.fabSize,
        com.norvonor.test.subject.R.attr.hideMotionSpec,
        com.norvonor.test.subject.R.attr.hoveredFocusedTranslationZ,
        com.norvonor.test.subject.R.attr.maxImageSize,
        com.norvonor.test.subject.R.attr.pressedTranslationZ,
        com.norvonor.test.subject.R.attr.rippleColor,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.showMotionSpec,
        com.norvonor.test.subject.R.attr.useCompatPadding
    };
    public static final int[] HideBottomViewOnScrollBehavior = {
        com.norvonor.test.subject.R.attr.behavior_autoHide
    };
    public static final int[] FlowLayout = {
        com.norvonor.test.subject.R.attr.itemSpacing,
        com.norvonor.test.subject.R.attr.lineSpacing
    };
    /**
     * Two framework attributes take indexes 0 and 1, so the app's foregroundInsidePadding is read
     * at 2.
     */
    public static final int[] ForegroundLinearLayout = {
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        com.norvonor.test.subject.R.attr.foregroundInsidePadding
    };
    public static final int[] InsetsLayout = {
        com.norvonor.test.subject.R.attr.paddingBottomSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingLeftSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingRightSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingTopSystemWindowInsets
    };
    public static final int[] LinearProgressIndicator = {
        com.norvonor.test.subject.R.attr.indeterminateAnimationType,
        com.norvonor.test.subject.R.attr.indicatorDirectionLinear
    };
    public static final int[] InsetDrawable = {
        com.norvonor.test.subject.R.attr.backgroundInsetBottom,
        com.norvonor.test.subject.R.attr.backgroundInsetEnd,
        com.norvonor.test.subject.R.attr.backgroundInsetStart,
        com.norvonor.test.subject.R.attr.backgroundInsetTop
    };
    /**
     * A single entry, so inputType is the only index, 0.
     */
    public static final int[] TextInputType = {
        android.R.attr.inputType
    };
    /**
     * Twenty-one entries. The four framework insets are at 1 to 4 in the order Left, Right, Top,
     * Bottom, checkable is at 5, and the app's attributes run from backgroundTint at 6 to
     * strokeWidth at 20.
     */
    public static final int[] MaterialButton = {
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.backgroundTintMode,
        com.norvonor.test.subject.R.attr.cornerRadius,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.icon,
        com.norvonor.test.subject.R.attr.iconGravity,
        com.norvonor.test.subject.R.attr.iconPadding,
        com.norvonor.test.subject.R.attr.iconSize,
        com.norvonor.test.subject.R.attr.iconTint,
        com.norvonor.test.subject.R.attr.iconTintMode,
        com.norvonor.test.subject.R.attr.rippleColor,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.strokeColor,
        com.norvonor.test.subject.R.attr.strokeWidth
    };
    public static final int[] MaterialButtonToggleGroup = {
        com.norvonor.test.subject.R.attr.checkedButton,
        com.norvonor.test.subject.R.attr.selectionRequired,
        com.norvonor.test.subject.R.attr.singleSelection
    };
    public static final int[] MaterialCalendar = {
        android.R.attr.windowFullscreen,
        com.norvonor.test.subject.R.attr.dayInvalidStyle,
        com.norvonor.test.subject.R.attr.daySelectedStyle,
        com.norvonor.test.subject.R.attr.dayStyle,
        com.norvonor.test.subject.R.attr.dayTodayStyle,
        com.norvonor.test.subject.R.attr.nestedScrollable,
        com.norvonor.test.subject.R.attr.rangeFillColor,
        com.norvonor.test.subject.R.attr.yearSelectedStyle,
        com.norvonor.test.subject.R.attr.yearStyle,
        com.norvonor.test.subject.R.attr.yearTodayStyle
    };
    /**
     * The same four framework insets as MaterialButton, here at indexes 0 to 3, followed by six
     * app attributes at 4 to 9.
     */
    public static final int[] NavigationRailItem = {
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        com.norvonor.test.subject.R.attr.itemFillColor,
        com.norvonor.test.subject.R.attr.itemShapeAppearance,
        com.norvonor.test.subject.R.attr.itemShapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.itemStrokeColor,
        com.norvonor.test.subject.R.attr.itemStrokeWidth,
        com.norvonor.test.subject.R.attr.itemTextColor
    };
    public static final int[] MaterialCardView = {
        android.R.attr.checkable,
        com.norvonor.test.subject.R.attr.cardForegroundColor,
        com.norvonor.test.subject.R.attr.checkedIcon,
        com.norvonor.test.subject.R.attr.checkedIconMargin,
        com.norvonor.test.subject.R.attr.checkedIconSize,
        com.norvonor.test.subject.R.attr.checkedIconTint,
        com.norvonor.test.subject.R.attr.rippleColor,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.state_dragged,
        com.norvonor.test.subject.R.attr.strokeColor,
        com.norvonor.test.subject.R.attr.strokeWidth
    };
    /**
     * Same contents and order as MaterialRadioButton, but held in a separate array, so a change to
     * one leaves the other as it is.
     */
    public static final int[] MaterialCheckBox = {
        com.norvonor.test.subject.R.attr.buttonTint,
        com.norvonor.test.subject.R.attr.useMaterialThemeColors
    };
    public static final int[] MaterialRadioButton = {
        com.norvonor.test.subject.R.attr.buttonTint,
        com.norvonor.test.subject.R.attr.useMaterialThemeColors
    };
    public static final int[] MaterialShape = {
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay
    };
    /**
     * android.R.attr.lineHeight (index 1) and the app's lineHeight (index 2) are two distinct ids
     * that share a simple name. A reader must pick between them by index.
     */
    public static final int[] MaterialTextAppearanceLineHeight = {
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        com.norvonor.test.subject.R.attr.lineHeight
    };
    /**
     * Matches MaterialTextAppearanceLineHeight except at index 0, where textAppearance stands in
     * place of letterSpacing.
     */
    public static final int[] TextAppearanceLineHeight = {
        android.R.attr.textAppearance,
        android.R.attr.lineHeight,
        com.norvonor.test.subject.R.attr.lineHeight
    };
    public static final int[] TimePicker = {
        com.norvonor.test.subject.R.attr.clockIcon,
        com.norvonor.test.subject.R.attr.keyboardIcon
    };
    public static final int[] MaterialToolbar = {
        com.norvonor.test.subject.R.attr.navigationIconTint,
        com.norvonor.test.subject.R.attr.subtitleCentered,
        com.norvonor.test.subject.R.attr.titleCentered
    };
    public static final int[] NavigationBarView = {
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.itemBackground,
        com.norvonor.test.subject.R.attr.itemIconSize,
        com.norvonor.test.subject.R.attr.itemIconTint,
        com.norvonor.test.subject.R.attr.itemRippleColor,
        com.norvonor.test.subject.R.attr.itemTextAppearanceActive,
        com.norvonor.test.subject.R.attr.itemTextAppearanceInactive,
        com.norvonor.test.subject.R.attr.itemTextColor,
        com.norvonor.test.subject.R.attr.labelVisibilityMode,
        com.norvonor.test.subject.R.attr.menu
    };
    public static final int[] NavigationViewHeader = {
        com.norvonor.test.subject.R.attr.headerLayout,
        com.norvonor.test.subject.R.attr.menuGravity
    };
    /**
     * Twenty-three entries. Three framework attributes at 0 to 2 put elevation at 3 and
     * shapeAppearanceOverlay last at 22.
     */
    public static final int[] NavigationView = {
        android.R.attr.background,
        android.R.attr.fitsSystemWindows,
        android.R.attr.maxWidth,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.headerLayout,
        com.norvonor.test.subject.R.attr.itemBackground,
        com.norvonor.test.subject.R.attr.itemHorizontalPadding,
        com.norvonor.test.subject.R.attr.itemIconPadding,
        com.norvonor.test.subject.R.attr.itemIconSize,
        com.norvonor.test.subject.R.attr.itemIconTint,
        com.norvonor.test.subject.R.attr.itemMaxLines,
        com.norvonor.test.subject.R.attr.itemShapeAppearance,
        com.norvonor.test.subject.R.attr.itemShapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.itemShapeFillColor,
        com.norvonor.test.subject.R.attr.itemShapeInsetBottom,
        com.norvonor.test.subject.R.attr.itemShapeInsetEnd,
        com.norvonor.test.subject.R.attr.itemShapeInsetStart,
        com.norvonor.test.subject.R.attr.itemShapeInsetTop,
        com.norvonor.test.subject.R.attr.itemTextAppearance,
        com.norvonor.test.subject.R.attr.itemTextColor,
        com.norvonor.test.subject.R.attr.menu,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay
    };
    public static final int[] MaterialCircle = {
        com.norvonor.test.subject.R.attr.materialCircleRadius
    };
    public static final int[] RangeSliderValues = {
        com.norvonor.test.subject.R.attr.minSeparation,
        com.norvonor.test.subject.R.attr.values
    };
    public static final int[] ScrimInsetsFrameLayout = {
        com.norvonor.test.subject.R.attr.insetForeground
    };
    public static final int[] OverlapTop = {
        com.norvonor.test.subject.R.attr.behavior_overlapTop
    };
    public static final int[] ShapeableImageView = {
        com.norvonor.test.subject.R.attr.cornerFamily,
        com.norvonor.test.subject.R.attr.cornerFamilyBottomLeft,
        com.norvonor.test.subject.R.attr.cornerFamilyBottomRight,
        com.norvonor.test.subject.R.attr.cornerFamilyTopLeft,
        com.norvonor.test.subject.R.attr.cornerFamilyTopRight,
        com.norvonor.test.subject.R.attr.cornerSize,
        com.norvonor.test.subject.R.attr.cornerSizeBottomLeft,
        com.norvonor.test.subject.R.attr.cornerSizeBottomRight,
        com.norvonor.test.subject.R.attr.cornerSizeTopLeft,
        com.norvonor.test.subject.R.attr.cornerSizeTopRight
    };
    public static final int[] ShapeableViewPadding = {
        com.norvonor.test.subject.R.attr.contentPadding,
        com.norvonor.test.subject.R.attr.contentPaddingBottom,
        com.norvonor.test.subject.R.attr.contentPaddingEnd,
        com.norvonor.test.subject.R.attr.contentPaddingLeft,
        com.norvonor.test.subject.R.attr.contentPaddingRight,
        com.norvonor.test.subject.R.attr.contentPaddingStart,
        com.norvonor.test.subject.R.attr.contentPaddingTop,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.strokeColor,
        com.norvonor.test.subject.R.attr.strokeWidth
    };
    /**
     * Twenty-two entries. The five framework attributes occupy 0 to 4, with valueFrom at 3 and
     * valueTo at 4; haloColor starts the app's attributes at 5.
     */
    public static final int[] Slider = {
        android.R.attr.enabled,
        android.R.attr.value,
        android.R.attr.stepSize,
        android.R.attr.valueFrom,
        android.R.attr.valueTo,
        com.norvonor.test.subject.R.attr.haloColor,
        com.norvonor.test.subject.R.attr.haloRadius,
        com.norvonor.test.subject.R.attr.labelBehavior,
        com.norvonor.test.subject.R.attr.labelStyle,
        com.norvonor.test.subject.R.attr.thumbColor,
        com.norvonor.test.subject.R.attr.thumbElevation,
        com.norvonor.test.subject.R.attr.thumbRadius,
        com.norvonor.test.subject.R.attr.thumbStrokeColor,
        com.norvonor.test.subject.R.attr.thumbStrokeWidth,
        com.norvonor.test.subject.R.attr.tickColor,
        com.norvonor.test.subject.R.attr.tickColorActive,
        com.norvonor.test.subject.R.attr.tickColorInactive,
        com.norvonor.test.subject.R.attr.tickVisible,
        com.norvonor.test.subject.R.attr.trackColor,
        com.norvonor.test.subject.R.attr.trackColorActive,
        com.norvonor.test.subject.R.attr.trackColorInactive,
        com.norvonor.test.subject.R.attr.trackHeight
    };
    public static final int[] Snackbar = {
        android.R.attr.maxWidth,
        com.norvonor.test.subject.R.attr.actionTextColorAlpha,
        com.norvonor.test.subject.R.attr.animationMode,
        com.norvonor.test.subject.R.attr.backgroundOverlayColorAlpha,
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.backgroundTintMode,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.maxActionInlineWidth
    };
    public static final int[] SwitchMaterial = {
        com.norvonor.test.subject.R.attr.useMaterialThemeColors
    };
    public static final int[] TabItem = {
        android.R.attr.icon,
        android.R.attr.layout,
        android.R.attr.text
    };
    public static final int[] TabLayout = {
        com.norvonor.test.subject.R.attr.tabBackground,
        com.norvonor.test.subject.R.attr.tabContentStart,
        com.norvonor.test.subject.R.attr.tabGravity,
        com.norvonor.test.subject.R.attr.tabIconTint,
        com.norvonor.test.subject.R.attr.tabIconTintMode,
        com.norvonor.test.subject.R.attr.tabIndicator,
        com.norvonor.test.subject.R.attr.tabIndicatorAnimationDuration,
        com.norvonor.test.subject.R.attr.tabIndicatorAnimationMode,
        com.norvonor.test.subject.R.attr.tabIndicatorColor,
        com.norvonor.test.subject.R.attr.tabIndicatorFullWidth,
        com.norvonor.test.subject.R.attr.tabIndicatorGravity,
        com.norvonor.test.subject.R.attr.tabIndicatorHeight,
        com.norvonor.test.subject.R.attr.tabInlineLabel,
        com.norvonor.test.subject.R.attr.tabMaxWidth,
        com.norvonor.test.subject.R.attr.tabMinWidth,
        com.norvonor.test.subject.R.attr.tabMode,
        com.norvonor.test.subject.R.attr.tabPadding,
        com.norvonor.test.subject.R.attr.tabPaddingBottom,
        com.norvonor.test.subject.R.attr.tabPaddingEnd,
        com.norvonor.test.subject.R.attr.tabPaddingStart,
        com.norvonor.test.subject.R.attr.tabPaddingTop,
        com.norvonor.test.subject.R.attr.tabRippleColor,
        com.norvonor.test.subject.R.attr.tabSelectedTextColor,
        com.norvonor.test.subject.R.attr.tabTextAppearance,
        com.norvonor.test.subject.R.attr.tabTextColor,
        com.norvonor.test.subject.R.attr.tabUnboundedRipple
    };
    /**
     * fontFamily appears twice as different ids: the framework one at index 10 and the app's at
     * index 12. The four app attributes fill indexes 12 to 15.
     */
    public static final int[] TextAppearance = {
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.textColorLink,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        android.R.attr.fontFamily,
        android.R.attr.textFontWeight,
        com.norvonor.test.subject.R.attr.fontFamily,
        com.norvonor.test.subject.R.attr.fontVariationSettings,
        com.norvonor.test.subject.R.attr.textAllCaps,
        com.norvonor.test.subject.R.attr.textLocale
    };
    public static final int[] TextInputLayoutFocusedRect = {
        com.norvonor.test.subject.R.attr.textInputLayoutFocusedRectEnabled
    };
    /**
     * Sixty-five entries. Framework attributes fill 0 to 4, so the app's boxBackgroundColor is
     * index 5 and suffixTextColor is index 64.
     */
    public static final int[] TextInputLayout = {
        android.R.attr.enabled,
        android.R.attr.textColorHint,
        android.R.attr.maxWidth,
        android.R.attr.minWidth,
        android.R.attr.hint,
        com.norvonor.test.subject.R.attr.boxBackgroundColor,
        com.norvonor.test.subject.R.attr.boxBackgroundMode,
        com.norvonor.test.subject.R.attr.boxCollapsedPaddingTop,
        com.norvonor.test.subject.R.attr.boxCornerRadiusBottomEnd,
        com.norvonor.test.subject.R.attr.boxCornerRadiusBottomStart,
        com.norvonor.test.subject.R.attr.boxCornerRadiusTopEnd,
        com.norvonor.test.subject.R.attr.boxCornerRadiusTopStart,
        com.norvonor.test.subject.R.attr.boxStrokeColor,
        com.norvonor.test.subject.R.attr.boxStrokeErrorColor,
        com.norvonor.test.subject.R.attr.boxStrokeWidth,
        com.norvonor.test.subject.R.attr.boxStrokeWidthFocused,
        com.norvonor.test.subject.R.attr.counterEnabled,
        com.norvonor.test.subject.R.attr.counterMaxLength,
        com.norvonor.test.subject.R.attr.counterOverflowTextAppearance,
        com.norvonor.test.subject.R.attr.counterOverflowTextColor,
        com.norvonor.test.subject.R.attr.counterTextAppearance,
        com.norvonor.test.subject.R.attr.counterTextColor,
        com.norvonor.test.subject.R.attr.endIconCheckable,
        com.norvonor.test.subject.R.attr.endIconContentDescription,
        com.norvonor.test.subject.R.attr.endIconDrawable,
        com.norvonor.test.subject.R.attr.endIconMode,
        com.norvonor.test.subject.R.attr.endIconTint,
        com.norvonor.test.subject.R.attr.endIconTintMode,
        com.norvonor.test.subject.R.attr.errorContentDescription,
        com.norvonor.test.subject.R.attr.errorEnabled,
        com.norvonor.test.subject.R.attr.errorIconDrawable,
        com.norvonor.test.subject.R.attr.errorIconTint,
        com.norvonor.test.subject.R.attr.errorIconTintMode,
        com.norvonor.test.subject.R.attr.errorTextAppearance,
        com.norvonor.test.subject.R.attr.errorTextColor,
        com.norvonor.test.subject.R.attr.expandedHintEnabled,
        com.norvonor.test.subject.R.attr.helperText,
        com.norvonor.test.subject.R.attr.helperTextEnabled,
        com.norvonor.test.subject.R.attr.helperTextTextAppearance,
        com.norvonor.test.subject.R.attr.helperTextTextColor,
        com.norvonor.test.subject.R.attr.hintAnimationEnabled,
        com.norvonor.test.subject.R.attr.hintEnabled,
        com.norvonor.test.subject.R.attr.hintTextAppearance,
        com.norvonor.test.subject.R.attr.hintTextColor,
        com.norvonor.test.subject.R.attr.passwordToggleContentDescription,
        com.norvonor.test.subject.R.attr.passwordToggleDrawable,
        com.norvonor.test.subject.R.attr.passwordToggleEnabled,
        com.norvonor.test.subject.R.attr.passwordToggleTint,
        com.norvonor.test.subject.R.attr.passwordToggleTintMode,
        com.norvonor.test.subject.R.attr.placeholderText,
        com.norvonor.test.subject.R.attr.placeholderTextAppearance,
        com.norvonor.test.subject.R.attr.placeholderTextColor,
        com.norvonor.test.subject.R.attr.prefixText,
        com.norvonor.test.subject.R.attr.prefixTextAppearance,
        com.norvonor.test.subject.R.attr.prefixTextColor,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.startIconCheckable,
        com.norvonor.test.subject.R.attr.startIconContentDescription,
        com.norvonor.test.subject.R.attr.startIconDrawable,
        com.norvonor.test.subject.R.attr.startIconTint,
        com.norvonor.test.subject.R.attr.startIconTintMode,
        com.norvonor.test.subject.R.attr.suffixText,
        com.norvonor.test.subject.R.attr.suffixTextAppearance,
        com.norvonor.test.subject.R.attr.suffixTextColor
    };
    /**
     * textAppearance leads at index 0 here, as it does in TextAttrs, Chip and
     * TextAppearanceLineHeight.
     */
    public static final int[] ThemeEnforcement = {
        android.R.attr.textAppearance,
        com.norvonor.test.subject.R.attr.enforceMaterialTheme,
        com.norvonor.test.subject.R.attr.enforceTextAppearance
    };
    public static final int[] TextAttrs = {
        android.R.attr.textAppearance,
        android.R.attr.padding,
        android.R.attr.layout_margin,
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        android.R.attr.text,
        com.norvonor.test.subject.R.attr.backgroundTint
    };
    public static final int[] AppBarLayout = {
        android.R.attr.background,
        android.R.attr.touchscreenBlocksFocus,
        android.R.attr.keyboardNavigationCluster,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.expanded,
        com.norvonor.test.subject.R.attr.liftOnScroll,
        com.norvonor.test.subject.R.attr.liftOnScrollTargetViewId,
        com.norvonor.test.subject.R.attr.statusBarForeground
    };
    public static final int[] AppBarLayoutLayoutParams = {
        com.norvonor.test.subject.R.attr.layout_scrollFlags,
        com.norvonor.test.subject.R.attr.layout_scrollInterpolator
    };
    public static final int[] BottomAppBar = {
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.elevation,
        com.norvonor.test.subject.R.attr.fabAlignmentMode,
        com.norvonor.test.subject.R.attr.fabAnimationMode,
        com.norvonor.test.subject.R.attr.fabCradleMargin,
        com.norvonor.test.subject.R.attr.fabCradleRoundedCornerRadius,
        com.norvonor.test.subject.R.attr.fabCradleVerticalOffset,
        com.norvonor.test.subject.R.attr.hideOnScroll,
        com.norvonor.test.subject.R.attr.paddingBottomSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingLeftSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingRightSystemWindowInsets
    };
    public static final int[] BottomNavigationItem = {
        com.norvonor.test.subject.R.attr.itemHorizontalTranslationEnabled
    };
    /**
     * The framework maxWidth and elevation are at 0 and 1. The app's elevation, used in other
     * arrays such as BottomAppBar, is a different id and does not appear here.
     */
    public static final int[] BottomSheetBehaviorLayout = {
        android.R.attr.maxWidth,
        android.R.attr.elevation,
        com.norvonor.test.subject.R.attr.backgroundTint,
        com.norvonor.test.subject.R.attr.behavior_draggable,
        com.norvonor.test.subject.R.attr.behavior_expandedOffset,
        com.norvonor.test.subject.R.attr.behavior_fitToContents,
        com.norvonor.test.subject.R.attr.behavior_halfExpandedRatio,
        com.norvonor.test.subject.R.attr.behavior_hideable,
        com.norvonor.test.subject.R.attr.behavior_peekHeight,
        com.norvonor.test.subject.R.attr.behavior_saveFlags,
        com.norvonor.test.subject.R.attr.behavior_skipCollapsed,
        com.norvonor.test.subject.R.attr.gestureInsetBottomIgnored,
        com.norvonor.test.subject.R.attr.paddingBottomSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingLeftSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingRightSystemWindowInsets,
        com.norvonor.test.subject.R.attr.paddingTopSystemWindowInsets,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay
    };
    public static final int[] CardView = {
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        com.norvonor.test.subject.R.attr.cardBackgroundColor,
        com.norvonor.test.subject.R.attr.cardCornerRadius,
        com.norvonor.test.subject.R.attr.cardElevation,
        com.norvonor.test.subject.R.attr.cardMaxElevation,
        com.norvonor.test.subject.R.attr.cardPreventCornerOverlap,
        com.norvonor.test.subject.R.attr.cardUseCompatPadding,
        com.norvonor.test.subject.R.attr.contentPadding,
        com.norvonor.test.subject.R.attr.contentPaddingBottom,
        com.norvonor.test.subject.R.attr.contentPaddingLeft,
        com.norvonor.test.subject.R.attr.contentPaddingRight,
        com.norvonor.test.subject.R.attr.contentPaddingTop
    };
    /**
     * Forty-two entries, of which the first seven (0 to 6) are framework attributes, so
     * checkedIcon is at index 7.
     */
    public static final int[] Chip = {
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.ellipsize,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.checkable,
        com.norvonor.test.subject.R.attr.checkedIcon,
        com.norvonor.test.subject.R.attr.checkedIconEnabled,
        com.norvonor.test.subject.R.attr.checkedIconTint,
        com.norvonor.test.subject.R.attr.checkedIconVisible,
        com.norvonor.test.subject.R.attr.chipBackgroundColor,
        com.norvonor.test.subject.R.attr.chipCornerRadius,
        com.norvonor.test.subject.R.attr.chipEndPadding,
        com.norvonor.test.subject.R.attr.chipIcon,
        com.norvonor.test.subject.R.attr.chipIconEnabled,
        com.norvonor.test.subject.R.attr.chipIconSize,
        com.norvonor.test.subject.R.attr.chipIconTint,
        com.norvonor.test.subject.R.attr.chipIconVisible,
        com.norvonor.test.subject.R.attr.chipMinHeight,
        com.norvonor.test.subject.R.attr.chipMinTouchTargetSize,
        com.norvonor.test.subject.R.attr.chipStartPadding,
        com.norvonor.test.subject.R.attr.chipStrokeColor,
        com.norvonor.test.subject.R.attr.chipStrokeWidth,
        com.norvonor.test.subject.R.attr.chipSurfaceColor,
        com.norvonor.test.subject.R.attr.closeIcon,
        com.norvonor.test.subject.R.attr.closeIconEnabled,
        com.norvonor.test.subject.R.attr.closeIconEndPadding,
        com.norvonor.test.subject.R.attr.closeIconSize,
        com.norvonor.test.subject.R.attr.closeIconStartPadding,
        com.norvonor.test.subject.R.attr.closeIconTint,
        com.norvonor.test.subject.R.attr.closeIconVisible,
        com.norvonor.test.subject.R.attr.ensureMinTouchTargetSize,
        com.norvonor.test.subject.R.attr.hideMotionSpec,
        com.norvonor.test.subject.R.attr.iconEndPadding,
        com.norvonor.test.subject.R.attr.iconStartPadding,
        com.norvonor.test.subject.R.attr.rippleColor,
        com.norvonor.test.subject.R.attr.shapeAppearance,
        com.norvonor.test.subject.R.attr.shapeAppearanceOverlay,
        com.norvonor.test.subject.R.attr.showMotionSpec,
        com.norvonor.test.subject.R.attr.textEndPadding,
        com.norvonor.test.subject.R.attr.textStartPadding
    };
    /**
     * selectionRequired and singleSelection also appear in MaterialButtonToggleGroup, at different
     * indexes: 4 and 6 here, 1 and 2 there.
     */
    public static final int[] ChipGroup = {
        com.norvonor.test.subject.R.attr.checkedChip,
        com.norvonor.test.subject.R.attr.chipSpacing,
        com.norvonor.test.subject.R.attr.chipSpacingHorizontal,
        com.norvonor.test.subject.R.attr.chipSpacingVertical,
        com.norvonor.test.subject.R.attr.selectionRequired,
        com.norvonor.test.subject.R.attr.singleLine,
        com.norvonor.test.subject.R.attr.singleSelection
    };
    
    /**
     * Builds the argument for channel.cancel from the consumer's failure. A null cause stays null, and
     * a CancellationException is passed on unchanged with its own message and cause. Any other
     * throwable is wrapped in a new CancellationException whose cause is the original.
     */
    public static final void cancelConsumedChannel(ReceiveChannel channel, Throwable cause) {
    // Declared without a value. Every branch below assigns it, which the compiler requires before
    // the cancel call reads it.
    CancellationException cancellationException;
    if (cause != null) {
        // Example: a CancellationException("stop") cause is reused as it is. An IOException fails
        // this test, leaves the variable null and so reaches the wrapping step below.
        if (cause instanceof CancellationException) {
            cancellationException = (CancellationException)cause;
        } else {
            cancellationException = null;
        }
        // At this point null can only mean the cause was some other throwable, since a null cause
        // takes the outer else branch instead.
        if (cancellationException == null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            // initCause succeeds because the exception was just built with the message-only
            // constructor and has no cause yet. Calling it a second time on the same object would
            // throw IllegalStateException.
            cancellationException.initCause(cause);
        }
    } else {
        cancellationException = null;
    }
    // Runs on every path, including when cause is null, so the channel is cancelled once per call
    // whatever the consumer reported.
    channel.cancel(cancellationException);
    }

   /**
    * Calls notifyListeners() on the holder stored under pooling_container_listener_holder_tag for every view in
    * the sequence. Where a view has no holder, a new one is stored first, so afterwards every
    * visited view carries one under that tag.
    */
   public static final void notifyPoolingContainers(View view) {
        // A null view fails here, before any view is visited or tagged.
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The sequence visits the view itself first, then its descendants.
        Iterator<View> it = ViewKt.getAllViews(view).iterator();
        // The only normal exit is the return when the sequence runs out. An exception from the
        // cast or from notifyListeners leaves the remaining views unvisited and untagged.
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            View child = it.next();
            // Any object of another type stored under this tag id makes the cast throw
            // ClassCastException, so the id must hold only CallbackList instances.
            CallbackList holder = (CallbackList) child.getTag(com.norvonor.test.subject.R.id.pooling_container_listener_holder_tag);
            // Storing the new holder on the view lets a later call find it instead of creating
            // another. Through this method, each view therefore ends up with one holder under this
            // tag.
            if (holder == null) {
                holder = new CallbackList();
                child.setTag(com.norvonor.test.subject.R.id.pooling_container_listener_holder_tag, holder);
            }
            // Called for each view right after its holder is fetched or created, before the next
            // view is taken from the iterator.
            holder.notifyListeners();
        }
    }

     /**
      * Returns true at once for identical chars, whatever ignoreCase says; with ignoreCase false
      * nothing else counts as equal. With ignoreCase true, the chars are compared by their
      * upper-case forms and then by the lower-case forms of those results. Example: 'a' and 'A'
      * both uppercase to 'A'.
      */
     public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // These are one-char mappings from Character, so a char is never expanded into several:
        // 'ß' maps to itself rather than to "SS".
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        // The lower-case step catches pairs whose upper-case forms differ. Example: 'k' uppercases
        // to 'K' while the Kelvin sign U+212A stays U+212A. Both of those lowercase to 'k', so the
        // result is true.
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }
     /**
      * Inverts the CIE L* formula with a* = b* = 0, scales the three ratios by D65WhitePoint (X,
      * Y, Z at indexes 0, 1, 2), and returns the int from ColorUtils.XYZToColor. Example: l = 50 gives ft =
      * 66/116 ≈ 0.5690 and ft³ ≈ 0.1842. That makes X ≈ 17.51, Y ≈ 18.42 and Z ≈ 20.05.
      */
     public static int lightnessToArgb(float l) {
        // Inputs below 1 or above 99 become pure black or pure white before any math. A NaN passes
        // both tests, because every comparison with NaN is false, and goes on into the formulas.
        if (l < 1.0f) return Color.BLACK;
        if (l > 99.0f) return Color.WHITE;

        // ft grows with l. That is why the branches below can test either l or ft3 and still get
        // the same split.
        float ft = (l + 16.0f) / 116.0f;
        float ft3 = ft * ft * ft;

        // 處理 Y (L*)
        float yRatio;
        // The two Y branches meet at l = 8: ft = 24/116 ≈ 0.2069 gives ft³ ≈ 0.008856, and 8 /
        // 903.2963 is also ≈ 0.008856. Y therefore does not jump at the switch.
        if (l > 8.0f) {
            yRatio = ft * ft * ft;
        } else {
            yRatio = l / 903.2963f;
        }

        // 處理 X 和 Z (a* = 0, b* = 0)
        float xRatio, zRatio;
        // Because ft rises with l, this test holds exactly when l > 8, up to float rounding, which
        // is the same split as the Y branch. Since l is at least 1 here, the else side covers l
        // from 1 to 8.
        if (ft3 > 0.008856452f) { // (6/29)^3
            xRatio = ft3;
            zRatio = ft3;
        } else {
            // ft * 116 - 16 undoes the ft formula and gives back l up to rounding, so this is l /
            // 903.2963, the same value yRatio took. In both branches the three ratios are equal,
            // and the XYZ is D65WhitePoint scaled by one factor, an achromatic gray. Example: l =
            // 5 gives a ratio ≈ 0.005535, so X ≈ 0.526, Y ≈ 0.554 and Z ≈ 0.603.
            xRatio = (ft * 116.0f - 16.0f) / 903.2963f;
            zRatio = (ft * 116.0f - 16.0f) / 903.2963f;
        }

        // 應用 D65 參考白點 (反向操作)
        return ColorUtils.XYZToColor(xRatio * D65WhitePoint[0], yRatio * D65WhitePoint[1], zRatio * D65WhitePoint[2]);
    }

    /**
     * True when either test passes. '\t' and '\n' count through isWhitespace alone, while the
     * no-break space U+00A0 counts only through isSpaceChar, because isWhitespace excludes
     * non-breaking spaces.
     */
    public static final boolean isSpaceOrWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }
     /**
      * c must already be a single 0-255 channel, e.g. from Color.red. Nothing masks or clamps it,
      * so a packed ARGB int or a negative value is not rejected and simply flows through the
      * formula. Example: c = 10 gives ≈ 0.0392, on the linear side, returning ≈ 0.3035. c = 128
      * gives ≈ 0.5020, whose curve value ≈ 0.2159 returns as ≈ 21.59. c = 255 returns 100.
      */
     public static float linearizeChannel(int c) {
        // 1. 將整數通道值 (0-255) 標準化到 [0, 1] 範圍
        float c_prime = c / 255.0f;

        // 2. 執行逆向 sRGB gamma 校正
        // 使用 sRGB 標準中的分段函數
        float c_linear;
        // The split at 0.04045 falls between c = 10 (≈ 0.0392) and c = 11 (≈ 0.0431). Values 0 to
        // 10 take the linear part and 11 to 255 take the power curve.
        if (c_prime <= 0.04045f) {
            // 線性段落
            c_linear = c_prime / 12.92f;
        } else {
            // 曲線段落
            // 使用伽馬值 2.4 的標準 sRGB 公式
            c_linear = (float) Math.pow((c_prime + 0.055f) / 1.055f, 2.4f);
        }

        // 3. 將線性值縮放到 [0, 100] 範圍
        return c_linear * 100.0f;
    }
    /**
     * Returns Y for L* = 50 on the 0-100 scale: (66/116)³ × 100 ≈ 18.42, the same Y that
     * lightnessToArgb produces for l = 50.
     */
    public static float yOfMidGray() {
        // The 16.0 and 116.0 literals are double, so the division and the power run in double. The
        // result is narrowed to float before the multiply by 100.0f.
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /**
     * The bounds are Character.MIN_RADIX and Character.MAX_RADIX (2 and 36). A radix that passes
     * the range check is returned unchanged so the call can be used inline; any other value throws
     * IllegalArgumentException.
     */
    public static final int checkRadix(int radix) {
        // IntRange is inclusive at both ends, so 2 and 36 pass while 1 and 37 throw. A new range
        // is built on each call.
        if (new IntRange(Character.MIN_RADIX, Character.MAX_RADIX).contains(radix)) {
            return radix;
        }
        // Example: radix 40 produces the message "radix 40 was not in valid range 2..36", since
        // IntRange prints as first..last.
        StringBuilder builder = new StringBuilder("radix ").append(radix).append(" was not in valid range ");
        builder.append(new IntRange(Character.MIN_RADIX, Character.MAX_RADIX));
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * A handler found in the context gets the exception first. handleUncaughtCoroutineException
     * receives it whenever there is
     * no handler, or when the lookup or the handler itself throws. The try covers both the lookup
     * and the call.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // A context without a handler element yields null here.
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            // With no handler, the try ends without returning and control falls through to the
            // uncaught path after the catch, with the exception unchanged.
            if (handler != null) {
                handler.handleException(context, exception);
                // Returning here keeps a handler that completed normally from also sending the
                // exception down the uncaught path.
                return;
            }
        } catch (Throwable e) {
            // If the handler rethrows the exception itself, it is passed on unchanged. Only a
            // different failure is wrapped, with the handler's exception as cause and the original
            // exception handed to addSuppressedSafe along with the wrapper.
            if (exception != e) {
                // Example: a handler throws IllegalStateException while handling an IOException.
                // The uncaught path then gets a RuntimeException whose cause is the
                // IllegalStateException, with the IOException attached through addSuppressedSafe.
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", e);
                ViewUtils.addSuppressedSafe(runtimeException, exception);
                exception = runtimeException;
            }
            // Runs inside the catch, so anything it throws propagates to the caller and is not
            // caught again.
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        // Reached only when the context holds no handler; the exception arrives unchanged.
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
    
    /**
     * kotlinx's launch: the block starts on the scope's context combined with the given one. With
     * mask bit 1 the context becomes EmptyCoroutineContext, and with bit 2 start becomes 1
     * (CoroutineStart.DEFAULT; start is the CoroutineStart's ordinal plus one). Other mask bits are
     * ignored. The returned object is the coroutine itself.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // bits of mask flag the arguments left at their defaults
        if ((mask & 1) != 0) {
            // Bit 1 discards whatever context was passed, so with mask 1 or 3 only the scope's own
            // context applies.
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            // Bit 2 replaces start before the zero check, so a call with start 0 and mask 2 does
            // not throw. Example: mask 3 ignores both the context and start arguments and launches
            // with EmptyCoroutineContext and DEFAULT.
            start = 1;
        }
        // start 0 throws NullPointerException, since throwing null does. Valid values are 1 to 4,
        // indexing 0 to 3 into the four CoroutineStart constants. A start above 4 or below 0 makes
        // the array access below throw ArrayIndexOutOfBoundsException.
        if (start == 0) {
            throw null;
        }
        // Only start 2 (LAZY) builds a lazy coroutine, which receives block. Every other non-zero
        // value, including the default 1, builds an active one.
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
    }
}
