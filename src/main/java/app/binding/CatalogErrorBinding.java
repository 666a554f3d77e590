/*
 * Holds typed references to the views of the catalog error screen so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called directly
 * on a root that was inflated elsewhere. bind looks up each required child by id in a fixed order
 * and builds an instance only when every lookup succeeds. Otherwise it throws, naming the first id
 * that was not found. Once built, an instance holds nothing but the final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class CatalogErrorBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a
     * layout whose root is any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private CatalogErrorBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppBarLayout appBarLayout,
                               @NonNull MaterialButton btnDownload,
                               @NonNull ImageView ivError,
                               @NonNull ProgressBar progressBar,
                               @NonNull MaterialToolbar toolbar,
                               @NonNull TextView tvSubtitle,
                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogErrorBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which is the view bind must receive. The parent still supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_catalog_error, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the resource id that was just looked up, so the code after
        // the block can report exactly which view was absent. When several are missing, only the
        // first one in this order is reported.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout abl = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
            if (abl == null) break missingId;

            id = R.id.btn_download;
            MaterialButton btnDownload = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
            if (btnDownload == null) break missingId;

            id = R.id.iv_error;
            ImageView ivError = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivError == null) break missingId;

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new CatalogErrorBinding((ConstraintLayout) rootView,
                    abl, btnDownload, ivError, progressBar, toolbar, tvSubtitle, tvTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_title gives a
        // message ending in <package>:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
