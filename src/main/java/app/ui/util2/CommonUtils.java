/*
 * Collects unrelated static helpers that share no state and can be called in any order. They cover
 * bounds-checked list reads, comparison of paging extras in Bundles, creating, copying and
 * clearing Object arrays, clamping and interpolation, point and corner distances, Kotlin lazy
 * creation, storing a LifecycleOwner in a View tag, and mapping HomeConfigInfo banners to UI
 * HomeBannerItem objects. The array helpers reject a null array through Kotlin Intrinsics checks,
 * which throw before any element is touched.
 */
package app.ui.util2;

import android.os.Bundle;
import android.media.browse.MediaBrowser;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.norvonor.start.bar.request.model.HomeBannerItem;
import com.norvonor.start.bar.request.model.HomeConfigInfo;
import com.norvonor.test.subject.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CommonUtils {

    /**
     * 获取列表中的数据：越界就不获取
     *
     * @param list 列表
     * @param index 下标
     * @return 列表指定元素
     */
    public static Object getItemOrNull(List list, int index) {
        // A null list, a negative index or one at or past size all give null, for example size 3
        // with index 3. An in-range null element also gives null, so the caller cannot tell the
        // two apart.
        boolean inRange = (list != null && index >= 0 && index < list.size());
        return inRange ? list.get(index) : null;
    }

    /**
     * extra 里是否都没有指定 PAGE 或 PAGE_SIZE，或都指定相同的 PAGE 和 PAGE_SIZE。
     *
     * @param thisExtra  bundle
     * @param otherExtra bundle
     * @return 是否相同页面的结果
     */
    public static boolean isSamePage(Bundle thisExtra, Bundle otherExtra) {
        // The same reference, including both null, counts as the same page without reading any
        // key.
        if (thisExtra == otherExtra) {
            return true;
        } else if (thisExtra == null) {
            // A null bundle counts as one with no paging, so the other matches only when it lacks
            // both keys or holds -1 for them.
            return otherExtra.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                    && otherExtra.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        } else if (otherExtra == null) {
            return thisExtra.getInt(MediaBrowser.EXTRA_PAGE, -1) == -1
                    && thisExtra.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) == -1;
        } else {
            // -1 stands for an absent key, so a missing key and an explicit -1 compare equal; for
            // example, {PAGE=2, PAGE_SIZE=10} against {PAGE=2} compares 10 with -1 and gives
            // false.
            int page = -1 , pageSize = -1;
            int thisPage = thisExtra.getInt(MediaBrowser.EXTRA_PAGE, page);
            int otherPage = otherExtra.getInt(MediaBrowser.EXTRA_PAGE, page);
            int thisPageSize = thisExtra.getInt(MediaBrowser.EXTRA_PAGE_SIZE, pageSize);
            int otherPageSize = otherExtra.getInt(MediaBrowser.EXTRA_PAGE_SIZE, pageSize);
            return thisPage == otherPage && thisPageSize == otherPageSize;
        }
    }

    /**
     * 创建对象数组
     *
     * @param capacity 容量
     * @return 对象数组
     */
    public static Object[] createObjectArray(int capacity) {
        // A negative capacity fails with IllegalArgumentException instead of the
        // NegativeArraySizeException that new Object[] would raise; 0 gives an empty array.
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }

        return new Object[capacity];
    }


    /**
     * 夹率
     *
     * @param value   值
     * @param minimum 最小值
     * @param maximum 最大值
     * @return 最接近的值
     */
    public static float clampFloat(float value, float minimum, float maximum) {
        // There is no check that minimum is at most maximum: clampFloat(5, 10, 0) returns 10,
        // which is above maximum. A NaN value fails both comparisons and is returned unchanged.
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * 夹率
     *
     * @param value   值
     * @param minimum 最小值
     * @param maximum 最大值
     * @return 最接近的值
     */
    public static int clampInt(int value, int minimum, int maximum) {
        // Uses the same order of tests as clampFloat; for example, clampInt(15, 0, 10) returns 10
        // and clampInt(-3, 0, 10) returns 0.
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * Wraps [java.util.Arrays.copyOf].
     *
     * @param array   原始数组
     * @param newSize 新的大小
     * @return 新大小的数组
     */
    public static Object[] copyOfArray(Object[] array, int newSize) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // A smaller newSize truncates and a larger one pads with null, so [a, b] copied to 4 gives
        // [a, b, null, null]; a negative size throws NegativeArraySizeException.
        Object[] result = Arrays.copyOf(array, newSize);
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
        return result;
    }

    /**
     * 距离
     *
     * @param x0 初始水平坐标
     * @param y0 初始垂直坐标
     * @param x1 目的水平坐标
     * @param y1 目的垂直坐标
     * @return 距离
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        // hypot avoids overflow of the squared differences; for example, (0, 0) to (3, 4) gives 5.
        return (float) Math.hypot(dx, dy);
    }

    /**
     * 最大距离
     */
    public static float maxDistance(float x, float y, float width, float height) {
        float topLeft;
        float topRight;
        float bottomRight;
        float bottomLeft;
        // The four corners are those of the rectangle from (0, 0) to (width, height).
        topLeft = distance(x, y, 0F, 0F);
        topRight = distance(x, y, width, 0F);
        bottomRight = distance(x, y, width, height);
        bottomLeft = distance(x, y, 0F, height);
        float farthest;
        // Strict comparisons send ties to later branches, which return an equal value anyway. For
        // example, x=10, y=10, width=100, height=50 gives about 14.1, 90.6, 98.5 and 41.2, so
        // bottomRight, 98.5, is returned.
        if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
            farthest = topLeft;
        } else if (topRight > bottomRight && topRight > bottomLeft) {
            farthest = topRight;
        } else if (bottomRight > bottomLeft) {
            farthest = bottomRight;
        } else {
            farthest = bottomLeft;
        }
        return farthest;
    }

    /**
     * 使用指定的初始化程序lambda创建一个[Lazy]实例。
     *
     * @param initializer 初始化程序lambda。
     * @return 延迟实例。
     */
    public static Lazy createLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Kotlin's lazy(initializer) uses synchronized mode, so the initializer runs at most once,
        // on the first read of value, even across threads.
        return LazyKt.lazy(initializer);
    }

    /**
     * 线性插值
     *
     * @param start    起始值
     * @param stop     结束值
     * @param fraction 比值
     * @return 插值
     */
    public static float lerp(float start, float stop, float fraction) {
        // The fraction is not clamped: 0 gives start, 1 gives stop exactly, and values outside 0
        // to 1 extrapolate. For example, lerp(10, 20, 0.25) is 5 + 7.5 = 12.5.
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * 清除数组元素
     *
     * @param array 对象数组
     * @param index 下标
     */
    public static void clearElement(Object[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // An index outside the array throws ArrayIndexOutOfBoundsException. Nulling drops the
        // array's reference, so the old element can be collected once nothing else holds it.
        array[index] = null;
    }

    /**
     * 清除指定范围内的数组元素
     *
     * @param array 数组元素
     * @param start 起始下标
     * @param end   结束下标
     */
    public static void clearRange(Object[] array, int start, int end) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Clears the half-open range from start up to end, so 2 and 5 clear indices 2, 3 and 4. A
        // start at or past end clears nothing, and an end past the length throws after the earlier
        // slots are already cleared.
        for (int i = start; i < end; i++) {
            array[i] = null;
        }
    }

    /**
     * Set the {@link LifecycleOwner} associated with this View.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        // The owner is stored under the view_tree_lifecycle_owner tag id, so only readers using
        // that same id find it; passing null replaces any earlier owner.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static List<com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem> toBannerList(HomeConfigInfo info) {
        List<com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem> result = null;
        // A null info throws NullPointerException here.
        List<HomeBannerItem> banners = info.getBanners();
        if (banners != null) {
            // banners is a List, so its own size sets the initial capacity; the default of 10
            // applies only to iterables that are not collections.
            List<com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
            Iterator<HomeBannerItem> iterator = banners.iterator();
            while (iterator.hasNext()) {
                HomeBannerItem banner = iterator.next();
                com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem item = new com.norvonor.start.bar.ui.fragment.main.data.HomeBannerItem();
                item.title = banner.getTitle();
                item.imgUrl = banner.getImgUrl();
                item.desc = banner.getDesc();
                // The request model's clickUrl is copied into the UI item's linkUrl field.
                item.linkUrl = banner.getClickUrl();
                items.add(item);
            }
            result = items;
        }
        // Returns null, not an empty list, when info has no banners; otherwise it holds one item
        // per banner in source order.
        return result;
    }

}
