/*
 * Displays selectable category tags and tracks one selected index. A tap moves the selection,
 * redraws the old and new tags, and passes the tapped item to an optional listener.
 * onBindViewHolder colors each tag by comparing its position with selectedPosition, and
 * getSelectedItem reads the item at that index.
 */
package app.welraria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaHomeCategories;

import androidx.core.content.res.ResourcesCompat;

import app.binding.WelrariaCategoryBinding;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    private final WelraRiaHomeCategories list;
    private OnCategorySelectedListener listener;
    /**
     * Starts at 0 by default, so the first category appears selected before any tap.
     */
    private int selectedPosition;

    public CategoryAdapter(Context context, WelraRiaHomeCategories list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Lets the host react to a tap with the chosen item rather than its index.
     */
    public interface OnCategorySelectedListener {

        void onCategorySelected(final WelraRiaHomeCategories.WelraRiaHomeCategoriesItem item);
    }


    public final void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WelrariaCategoryBinding binding = WelrariaCategoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        WelrariaCategoryBinding binding = holder.getBinding();
        binding.tvTag.setText(this.list.get(position).getTitle());
        binding.getRoot().setOnClickListener((View.OnClickListener)(v) -> {
            int previousPosition = this.selectedPosition;
            this.selectedPosition = position;

            // Redraw both the old and the new selection.
            this.notifyItemChanged(previousPosition);
            this.notifyItemChanged(selectedPosition);

            // The listener is optional; without one a tap only moves the highlight.
            if(this.listener != null) {
                WelraRiaHomeCategories.WelraRiaHomeCategoriesItem temp = list.get(position);
                this.listener.onCategorySelected(temp);
            }
        });

        // Both the background and the text color are set on every bind, so a recycled view never
        // keeps the look of the tag it showed before.
        if (position == this.selectedPosition) {
            binding.getRoot().setBackground(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.round_green_10dp, null));
            binding.tvTag.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.white, null));
        } else {
            binding.getRoot().setBackground(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.border_silver_10dp, null));
            binding.tvTag.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.secondaryColor, null));
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final WelrariaCategoryBinding binding;

        public CategoryViewHolder(WelrariaCategoryBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final WelrariaCategoryBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Returns the item at selectedPosition, which is 0 until a tap, so it needs a non-empty list.
     */
    public final WelraRiaHomeCategories.WelraRiaHomeCategoriesItem getSelectedItem() {
        Object obj = this.list.get(this.selectedPosition);
        return (WelraRiaHomeCategories.WelraRiaHomeCategoriesItem)obj;
    }
}
