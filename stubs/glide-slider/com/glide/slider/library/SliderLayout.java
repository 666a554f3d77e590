package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Glide Slider's SliderLayout (com.glide.slider.library, not served here): a pager of
 * slides that, while cycling, moves on to the next slide every four seconds, back to the first
 * after the last.
 */
public class SliderLayout extends RelativeLayout {
    private static final long CYCLE_MILLIS = 4000;

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private final Runnable next = this::showNext;
    private PagerIndicator indicator;
    private boolean cycling;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = slides.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        changed();
    }

    public void removeAllSliders() {
        slides.clear();
        changed();
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewPager(pager);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    /**
     * Cycling starts only through this call; the library's layout starts it from its constructor
     * unless its auto_cycle layout attribute is false.
     */
    public void startAutoCycle() {
        stopAutoCycle();
        cycling = true;
        postDelayed(next, CYCLE_MILLIS);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    private void showNext() {
        if (cycling && !slides.isEmpty()) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            postDelayed(next, CYCLE_MILLIS);
        }
    }

    private void changed() {
        pager.getAdapter().notifyDataSetChanged();
        if (indicator != null) {
            indicator.redraw();
        }
    }
}
