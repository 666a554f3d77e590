/*
 * Binds the views of one plant disease catalog list item to named fields so the caller can fill
 * them in directly. inflate creates the item layout and hands its root to bind. bind can also be
 * called on a root that was inflated elsewhere, such as a recycled item view. bind looks up eight
 * children by id in a fixed order and throws as soon as one is absent, naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class CatalogPlantDiseaseItemBinding {
    /**
     * Item root. bind casts its argument to LinearLayout, so the layout root must be one or a
     * ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivCauseCategoryIcon;

    @NonNull
    public final TextView tvCategorySubtitle;

    @NonNull
    public final TextView tvCategoryText;

    @NonNull
    public final TextView tvCauseCategoryTitle;

    /**
     * Reached only from bind after all eight lookups succeeded. Several parameters share a type,
     * so the positional order must match the call at the end of bind exactly; a swap would still
     * compile.
     */
    private CatalogPlantDiseaseItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull CardView cardviewNamaPenyakit,
                                          @NonNull ImageView ivCategory,
                                          @NonNull ImageView ivCauseCategoryIcon,
                                          @NonNull ImageView ivNextArrow,
                                          @NonNull TextView tvCategorySubtitle,
                                          @NonNull TextView tvCategoryText,
                                          @NonNull TextView tvCauseCategoryTitle,
                                          @NonNull View view) {
        this.rootView = rootView;
        this.ivCategory = ivCategory;
        this.ivCauseCategoryIcon = ivCauseCategoryIcon;
        this.tvCategorySubtitle = tvCategorySubtitle;
        this.tvCategoryText = tvCategoryText;
        this.tvCauseCategoryTitle = tvCauseCategoryTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing the container with attachToParent false gives the root the container's layout params
     * without adding it, which is the combination a RecyclerView item needs because the list
     * attaches item views itself.
     */
    @NonNull
    public static CatalogPlantDiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // false keeps inflate returning the item's own root instead of the parent, so bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.item_catalog_plant_disease, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogPlantDiseaseItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still holding the failing resource id. The lookups run
        // in the listed order, so the first absent view is the one reported.
        missingId:
        {
            id = R.id.cardview_NamaPenyakit;
            CardView cardviewNamaPenyakit = (CardView) ViewLookup.findChildViewById(rootView, id);
            if (cardviewNamaPenyakit == null) break missingId;

            id = R.id.iv_category;
            ImageView ivCategory = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivCategory == null) break missingId;

            id = R.id.iv_cause_category_icon;
            ImageView ivCauseCategoryIcon = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivCauseCategoryIcon == null) break missingId;

            id = R.id.ivNextArrow;
            ImageView ivNextArrow = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivNextArrow == null) break missingId;

            id = R.id.tv_category_subtitle;
            TextView tvCategorySubtitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvCategorySubtitle == null) break missingId;

            id = R.id.tv_category_text;
            TextView tvCategoryText = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvCategoryText == null) break missingId;

            id = R.id.tv_cause_category_title;
            TextView tvCauseCategoryTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvCauseCategoryTitle == null) break missingId;

            // Fetched as a plain View with no cast, so any view type carrying this id satisfies
            // the check.
            id = R.id.view;
            View view = ViewLookup.findChildViewById(rootView, id);
            if (view == null) break missingId;

            return new CatalogPlantDiseaseItemBinding((LinearLayout) rootView,
                    cardviewNamaPenyakit, ivCategory, ivCauseCategoryIcon, ivNextArrow, tvCategorySubtitle,
                    tvCategoryText, tvCauseCategoryTitle, view);
        }
        // For a missing ivNextArrow, for example, id still holds that id and the message ends in
        // <package>:id/ivNextArrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
