package com.glide.slider.library.indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for Glide Slider's PagerIndicator (see com.glide.slider.library.SliderLayout): a row of
 * dots, one a slide, the current slide's dark and the others light.
 */
public class PagerIndicator extends LinearLayout {
    private static final int SELECTED = 0xff333333;
    private static final int UNSELECTED = 0xffcccccc;

    private ViewPager pager;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                redraw();
            }
        });
        redraw();
    }

    /** Makes one dot a slide again, after the slides changed. */
    public void redraw() {
        removeAllViews();
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // The colors and the 8 dp dot size are fixed here; the library's indicator takes its
        // colors, shape and sizes from layout attributes.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? SELECTED : UNSELECTED);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }
}
