// Stand-in for XUI (com.xuexiang.xui), which no registry serves: a pager of banner pages with an
// indicator row, auto-scroll and item clicks, written from this app's caller (BannerDelegate).
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;

import java.util.List;

public abstract class BaseBanner<E> extends FrameLayout {
    /** Called with the clicked page's view, item and position. */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    /** The items, one page each. */
    public List<E> mDatas;
    /** Page transformer class, made when scrolling starts. */
    public Class<? extends ViewPager.PageTransformer> mTransformerClass;
    /** Auto-scroll on. */
    public boolean mIsAutoScrollEnable;
    /** Item click listener. */
    public OnItemClickListener<E> mOnItemClickListener;
    /** Select animation class of the indicator dot. */
    public Class<? extends ZoomInEnter> mSelectAnimClass;
    /** Milliseconds between auto-scroll steps. */
    private static final long PERIOD = 5000;

    protected final ViewPager viewPager;
    protected final LinearLayout bottomBar;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int count = mDatas == null ? 0 : mDatas.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        int padding = dp(8);
        bottomBar.setPadding(padding, padding / 2, padding, padding / 2);
        indicators = new LinearLayout(context);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                onPageChanged(position);
            }
        });
    }

    /** The view of one page. */
    protected abstract View onCreateItemView(int position);

    /** A page was selected: subclasses show what goes with it. */
    protected void onPageChanged(int position) {
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Builds the pages from mDatas and starts auto-scroll when mIsAutoScrollEnable is on. */
    public void startScroll() {
        handler.removeCallbacks(step);
        // A null mDatas is treated as an empty banner: it gets no pages and a hidden bottom bar.
        // The library's banner instead throws IllegalStateException when startScroll() runs before
        // any data is set.
        final int count = mDatas == null ? 0 : mDatas.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = onCreateItemView(position);
                page.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, mDatas.get(position), position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mTransformerClass != null) {
            try {
                viewPager.setPageTransformer(true, mTransformerClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        indicators.removeAllViews();
        if (indicators.getParent() == null) {
            bottomBar.addView(indicators);
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(4);
            indicators.addView(dot, params);
        }
        bottomBar.setVisibility(count > 0 ? VISIBLE : GONE);
        if (count > 0) {
            selectIndicator(0);
            onPageChanged(0);
        }
        if (mIsAutoScrollEnable && count > 1) {
            handler.postDelayed(step, PERIOD);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            View dot = indicators.getChildAt(i);
            dot.setAlpha(i == position ? 1f : 0.5f);
            dot.setScaleX(1f);
            dot.setScaleY(1f);
        }
        View selected = indicators.getChildAt(position);
        if (selected != null && mSelectAnimClass != null) {
            try {
                mSelectAnimClass.getDeclaredConstructor().newInstance().playOn(selected);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
