package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DiscreteScrollView's InfiniteScrollAdapter (see DiscreteScrollView): shows the
 * wrapped adapter's items over and over, starting in the middle of a very long list, and maps
 * positions in that list to the wrapped adapter's.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView view;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any view other than a DiscreteScrollView fails here with a ClassCastException, unlike
        // the library, which throws a RuntimeException naming that requirement.
        view = (DiscreteScrollView) recyclerView;
        int count = getRealItemCount();
        view.scrollToPosition(count == 0 ? 0 : CENTER - CENTER % count);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // Any non-empty list, even one item, is made endless here, unlike the library, which loops
        // only two or more items and shows a single one once.
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    public int getRealPosition(int position) {
        int count = getRealItemCount();
        return count == 0 ? 0 : position % count;
    }

    public int getRealCurrentPosition() {
        return getRealPosition(view == null ? 0 : view.getCurrentItem());
    }

    /** The position in the long list nearest to the current one that shows the wrapped item. */
    public int getClosestPosition(int realPosition) {
        int current = view == null ? 0 : view.getCurrentItem();
        int count = getRealItemCount();
        if (count == 0) {
            return current;
        }
        int start = current - getRealPosition(current) + realPosition;
        int closest = start;
        for (int candidate : new int[]{start - count, start + count}) {
            if (candidate >= 0 && Math.abs((long) candidate - current) < Math.abs((long) closest - current)) {
                closest = candidate;
            }
        }
        return closest;
    }
}
