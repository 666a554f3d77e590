package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for CarouselView (com.synnapps:carouselview, not served here): a pager of images, one
 * a page, each filled by the image listener when its page is made.
 */
public class CarouselView extends FrameLayout {
    private final ViewPager pager;
    private ImageListener imageListener;
    private int pageCount;

    /**
     * This stub reads none of the view's XML attributes, draws no page indicator and never turns
     * pages by itself, while the library's carousel shows an indicator and advances pages on a
     * timer by default.
     */
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(ImageListener listener) {
        this.imageListener = listener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageListener != null) {
                    imageListener.setImageForPosition(position, image);
                }
                container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
