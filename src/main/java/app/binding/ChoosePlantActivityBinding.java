/*
 * Wraps the activity_choose_plant_true layout, whose root is a CoordinatorLayout, as a set of
 * typed view references. inflate builds the tree and always finishes through bind. bind requires
 * five ids to resolve and binds the included content block through ChoosePlantBinding. It throws
 * on the first id that yields null. Callers keep the result and reach the toolbar, the picture
 * view and the nested content through its public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class ChoosePlantActivityBinding {
    private final CoordinatorLayout root;

    @NonNull
    public final ChoosePlantBinding contentChoosePlant;

    @NonNull
    public final ImageView ivPictureTaken;

    @NonNull
    public final Toolbar toolbar;

    private ChoosePlantActivityBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ChoosePlantBinding contentChoosePlant, @NonNull ImageView ivPictureTaken,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.contentChoosePlant = contentChoosePlant;
        this.ivPictureTaken = ivPictureTaken;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChoosePlantActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoosePlantActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attach is false, so the inflater can take layout params from it
        // without adding the root. addView below attaches the root only on request, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_choose_plant_true, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoosePlantActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id still set to the lookup that returned null, so the
        // code after the block knows which view was missing.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.content_choose_plant_true;
            View contentChoosePlant = ViewFinder.findChildViewById(rootView, id);
            if (contentChoosePlant == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here, before ivPictureTaken and
            // toolbar are looked up.
            ChoosePlantBinding binding_contentChoosePlant = ChoosePlantBinding.bind(contentChoosePlant);

            id = R.id.iv_picture_taken;
            ImageView ivPictureTaken = ViewFinder.findChildViewById(rootView, id);
            if (ivPictureTaken == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed; the cast throws
            // ClassCastException if the layout root is not a CoordinatorLayout.
            return new ChoosePlantActivityBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
                    binding_contentChoosePlant, ivPictureTaken, toolbar);
        }
        // For example, if the app bar and collapsing toolbar exist but the content view does not,
        // id is R.id.content_choose_plant_true and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
