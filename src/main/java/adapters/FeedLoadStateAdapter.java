/*
 * Footer adapter for a Paging list that turns each load state into a progress bar, a retry button
 * or neither. retry is a Kotlin function object from the caller, run on each retry tap. The Paging
 * library decides when this footer item appears; this code only picks which view is visible for
 * the state it is handed.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Footer of the community feed: a spinner while the next page loads, and a retry button when
 * loading it failed.
 */
public final class FeedLoadStateAdapter extends LoadStateAdapter<FeedLoadStateAdapter.LoadStateViewHolder> {
    /**
     * Invoked with no arguments, and its Unit result is ignored.
     */
    private final Function0<Unit> retry;

    public FeedLoadStateAdapter(Function0<Unit> retry) {
        this.retry = retry;
    }

    @Override
    public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // Uses the parent's context because the adapter holds none.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_load_state, parent, false);
        return new LoadStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
        // Loading shows only the bar and Error only the button, while NotLoading hides both.
        holder.progress.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.retryButton.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
        // Setting the listener again on every bind does no harm, since it always runs the same
        // retry.
        holder.retryButton.setOnClickListener(v -> retry.invoke());
    }

    public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final Button retryButton;

        public LoadStateViewHolder(View view) {
            super(view);
            this.progress = view.findViewById(R.id.progressLoadState);
            this.retryButton = view.findViewById(R.id.btnRetryLoadState);
        }
    }
}
