/* Stand-in for the smarteist auto image slider (not served by any registry): a small ViewPager-based slider with a dot indicator and auto-cycling. */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/** A pager of slides with dots under it that can turn its pages by itself. */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private boolean cycling;
    private boolean forward = true;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!cycling || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int count = adapter.getCount();
            int page = pager.getCurrentItem();
            if (direction == AUTO_CYCLE_DIRECTION_LEFT) {
                page = page == 0 ? count - 1 : page - 1;
            } else if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (page == count - 1) {
                    forward = false;
                } else if (page == 0) {
                    forward = true;
                }
                page += forward ? 1 : -1;
            } else {
                page = (page + 1) % count;
            }
            pager.setCurrentItem(page, true);
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintDots();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        pager.setAdapter(sliderAdapter.pager);
        sliderAdapter.pager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                paintDots();
            }
        });
        paintDots();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public int getAutoCycleDirection() {
        return direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = Math.max(1, seconds);
    }

    /**
     * The type is ignored, whereas the library's indicator animates its move between dots in the
     * chosen style.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
        // the dots only change colour
    }

    /**
     * The animation is ignored, whereas the library sets a page transformer on its pager for the
     * chosen transition.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // pages slide plainly
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        paintDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        paintDots();
    }

    public void startAutoCycle() {
        handler.removeCallbacks(turn);
        cycling = true;
        handler.postDelayed(turn, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(turn);
    }

    public boolean isAutoCycle() {
        return cycling;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    private void paintDots() {
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        while (dots.getChildCount() > count) {
            dots.removeViewAt(dots.getChildCount() - 1);
        }
        while (dots.getChildCount() < count) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, lp);
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            dots.getChildAt(i).setBackground(circle);
        }
    }
}
