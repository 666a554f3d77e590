/*
 * Presents report reasons as a single-choice list. Each row shows its string with the first letter
 * capitalized and is marked selected when its position matches selectedPosition. Clicks go through
 * onItemClicked, which updates the selection and rebinds the old and new rows. getSelectedItem
 * then returns the chosen string, or null when nothing is selected.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ReportTypeItemBinding;

public final class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeAdapter.ReportTypeViewHolder> {
    /**
     * -1 means no row is selected; any other value is an index into reportTypes.
     */
    private int selectedPosition = -1;
    private final List<String> reportTypes;

    public static final class ReportTypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final FrameLayout root;

        public ReportTypeViewHolder(ReportTypeItemBinding binding) {
            super(binding.getRoot());
            this.textView = binding.tvReportType;
            this.root = binding.getRoot();
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final FrameLayout getRoot() {
            return this.root;
        }
    }

    public ReportTypeAdapter(List<String> list) {
        super();
        this.reportTypes = list;
        this.selectedPosition = -1;
    }

    // Toggles the selection: a second click on the selected item clears it.
    private static void onItemClicked(ReportTypeAdapter adapter, int position, View view) {
        int old = adapter.selectedPosition;
        adapter.selectedPosition = old == position ? -1 : position;
        // Both the old and the new row are rebound so their selected state matches. Example: with
        // row 2 selected, clicking row 5 rebinds rows 2 and 5, and clicking row 5 again sets the
        // selection to -1.
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(adapter.selectedPosition);
    }

    public final String getSelectedItem() {
        return this.selectedPosition != -1 ? this.reportTypes.get(this.selectedPosition) : null;
    }

    @Override
    public void onBindViewHolder(ReportTypeViewHolder holder, int position) {
        String item = this.reportTypes.get(position);
        TextView textView = holder.getTextView();
        // Requires a non-empty string, since charAt(0) throws on an empty one. Example: "other"
        // shows as "Other".
        char firstLetter = Character.toUpperCase(item.charAt(0));
        String rest = item.substring(1);
        textView.setText(String.valueOf(firstLetter) + rest);
        // Set on every bind because a recycled row may carry the selected state from another
        // position.
        holder.getRoot().setSelected(this.selectedPosition == position);
        // Captures the bind position. Every selection change rebinds the affected rows, so the
        // captured value is refreshed.
        holder.getRoot().setOnClickListener(view -> onItemClicked(this, position, view));
    }

    @Override
    public ReportTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without the parent, so root layout attributes that depend on a parent are not
        // applied.
        ReportTypeItemBinding binding = ReportTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ReportTypeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.reportTypes.size();
    }
}
