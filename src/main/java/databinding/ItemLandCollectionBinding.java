/*
 * Gives typed access to the picture, name, size, status and plants views of one inflated land row.
 * inflate builds the row from item_land_collection and passes it to bind. bind looks up the five
 * children through ViewLookup in order and returns a binding only when all are found. The first
 * missing view ends the search with a NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.drtania.R;

import views.ViewLookup;

/**
 * Binds one row of the land list (item_land_collection): the land's picture, name, size, status
 * and plants.
 */
public final class ItemLandCollectionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView plants;

    private ItemLandCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                                      @NonNull TextView name, @NonNull TextView size,
                                      @NonNull TextView status, @NonNull TextView plants) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.size = size;
        this.status = status;
        this.plants = plants;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The row is inflated unattached and added by hand, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.item_land_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLandCollectionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it names the view whose lookup failed.
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = (ImageView) ViewLookup.findChildViewById(rootView, id);
            // A null result leaves the labeled block and falls through to the throw after it.
            if (image == null) break missingId;

            id = R.id.name;
            TextView name = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (name == null) break missingId;

            id = R.id.size;
            TextView size = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (size == null) break missingId;

            id = R.id.status;
            TextView status = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (status == null) break missingId;

            id = R.id.plants;
            TextView plants = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (plants == null) break missingId;

            // Reached only when all five lookups succeed; the root must be a LinearLayout for this
            // cast.
            return new ItemLandCollectionBinding((LinearLayout) rootView, image, name, size, status, plants);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a row without a status view fails here with a message ending in that view's
        // resource name, such as "...:id/status".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
