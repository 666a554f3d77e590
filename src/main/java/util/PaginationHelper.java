package util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling for a list whose pages the caller loads. Once the user scrolls within one page
 * of the end, the listener is asked for the next page, and not again until that page has grown the
 * list; a page that adds nothing ends the paging. Pages are counted from 0, the one the caller
 * loads first. A list that shrinks (cleared for a refresh) starts the count again.
 */
public final class PaginationHelper {
    private OnLoadMoreListener onLoadMoreListener;
    private int currentPage;
    private int previousTotal;
    private boolean loading;

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * The layout manager must be a LinearLayoutManager (a GridLayoutManager is one).
     */
    public void setup(RecyclerView recyclerView, int pageSize) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                int total = layoutManager.getItemCount();
                if (total < previousTotal) {
                    currentPage = 0;
                    loading = false;
                } else if (loading && total > previousTotal) {
                    loading = false;
                }
                previousTotal = total;
                if (!loading && total > 0 && layoutManager.findLastVisibleItemPosition() + pageSize >= total) {
                    loading = true;
                    currentPage++;
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore(currentPage);
                    }
                }
            }
        });
    }
}
