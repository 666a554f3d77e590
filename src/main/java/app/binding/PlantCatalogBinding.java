/*
 * Wraps the plant catalog fragment layout, whose root must be a ConstraintLayout, together with
 * its single RecyclerView of plants. inflate creates the layout and calls bind. bind requires the
 * view rv_plants and throws a NullPointerException naming it when the lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class PlantCatalogBinding {
    private final ConstraintLayout rootView;

    /**
     * Recycler view listing the plants.
     */
    public final RecyclerView plantList;

    private PlantCatalogBinding(ConstraintLayout rootView, RecyclerView plantList) {
        this.rootView = rootView;
        this.plantList = plantList;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PlantCatalogBinding bind(@NonNull View rootView) {
        // With only one required view, a direct null check takes the place of the labeled block
        // that the multi-view bindings use.
        RecyclerView plantList = ViewFinder.findView(rootView, R.id.rv_plants);
        if (plantList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rv_plants);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any other type than ConstraintLayout fails this cast with ClassCastException.
        return new PlantCatalogBinding((ConstraintLayout) rootView, plantList);
    }

    @NonNull
    public static PlantCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_plant_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
