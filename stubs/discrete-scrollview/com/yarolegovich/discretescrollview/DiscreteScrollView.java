package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served here): a
 * horizontal list that shows one item at a time and keeps which item it is on.
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Changes only through the two scroll methods below, so a swipe leaves it stale, while the
     * library updates it as the user scrolls.
     */
    private int currentItem;
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getItemTransitionTimeMillis() {
        return itemTransitionTimeMillis;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        currentItem = position;
        super.smoothScrollToPosition(position);
    }
}
