/*
 * Shows a list of ingredient names in RecyclerView rows that reuse the catalog mini-product
 * layout, with the product type line hidden and the name in the product name field. Each row tap
 * sends the string at that row's position to the listener given at construction. The adapter keeps
 * the caller's list by reference, and nothing here tells RecyclerView about changes, so callers
 * that change the list must call the notify methods themselves.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogProductMiniBinding;

import java.util.List;

public final class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder> {
    private final Context context;
    private final List<String> listActiveIngredients;
    private final OnIngredientClickListener listener;

    public IngredientAdapter(Context ctx, List<String> listActiveIngredients, OnIngredientClickListener listener) {
        this.context = ctx;
        this.listActiveIngredients = listActiveIngredients;
        this.listener = listener;
    }

    public static final class IngredientViewHolder extends RecyclerView.ViewHolder {
        private final CatalogProductMiniBinding binding;

        public IngredientViewHolder(CatalogProductMiniBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final CatalogProductMiniBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate with the adapter's context, not the parent's. attachToRoot is false because
        // RecyclerView adds each row view itself.
        CatalogProductMiniBinding inflate = CatalogProductMiniBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new IngredientViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder ingredientViewHolder, final int position) {
        CatalogProductMiniBinding binding = ingredientViewHolder.getBinding();
        // The type line is hidden on every bind, so a recycled row never shows a type from this
        // layout's other uses.
        binding.productType.setVisibility(View.GONE);
        binding.productName.setText(this.listActiveIngredients.get(position));
        // The click handler keeps the position from bind time, so a tap reports whatever string is
        // at that index in the list when the tap happens.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIngredientClick(IngredientAdapter.this, position, view);
            }
        });
    }

    /**
     * The listener is not null-checked, so the constructor must get a non-null listener or taps
     * will throw.
     */
    private static final void onIngredientClick(IngredientAdapter ingredientAdapter, int position, View view) {
        ingredientAdapter.listener.onIngredientSelected(ingredientAdapter.listActiveIngredients.get(position));
    }

    @Override
    public int getItemCount() {
        return this.listActiveIngredients.size();
    }

    public interface OnIngredientClickListener {
        void onIngredientSelected(String ingredient);
    }
}
