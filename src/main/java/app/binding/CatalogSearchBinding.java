/*
 * Wraps the views of the activity_catalog_search layout so callers reach the search field,
 * progress bar, list, toolbar and empty-result text as typed fields. inflate creates the view tree
 * and hands its root to bind. bind looks up every required child once, in a fixed order. It either
 * builds an instance holding all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class CatalogSearchBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView catalogList;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Holds the view with id tvNoChatFound; search for that id, not this field name, when editing
     * the layout.
     */
    @NonNull
    public final TextView noChatFoundText;

    private CatalogSearchBinding(@NonNull CoordinatorLayout rootView,
        @NonNull EditText searchInput, @NonNull ProgressBar progressBar,
        @NonNull RecyclerView catalogList, @NonNull MaterialToolbar toolbar,
        @NonNull TextView noChatFoundText) {
        this.rootView = rootView;
        this.etSearch = searchInput;
        this.progressBar = progressBar;
        this.catalogList = catalogList;
        this.toolbar = toolbar;
        this.noChatFoundText = noChatFoundText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout_* attributes are not applied and the view
        // is attached nowhere; the caller must add getRoot() to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which is the view
        // bind needs, rather than the parent. The parent is still passed so the root gets layout
        // params for that container. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_catalog_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break out of this labelled block leaves
        // id holding the first missing view. If progressBar and toolbar are both absent, the
        // message names progressBar, because it is checked first.
        missingId: {
            id = R.id.etSearch;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_searchCatalog;
            RecyclerView catalogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (catalogList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvNoChatFound;
            TextView noChatFoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noChatFoundText == null) {
                break missingId;
            }

            return new CatalogSearchBinding((CoordinatorLayout) rootView, searchInput, progressBar,
                catalogList, toolbar, noChatFoundText);
        }
        // getResourceName turns the numeric id into its full package:id/name form, which keeps the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
