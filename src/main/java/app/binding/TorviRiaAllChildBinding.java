/*
 * Binds the views of a land management screen that lists child items: a toolbar, a list, and an
 * empty-state block with a title and subtitle. inflate builds the layout and passes its root to
 * bind, or bind is called on an existing root. bind looks up six children in order and throws,
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class TorviRiaAllChildBinding {
    /**
     * Screen root. bind casts its argument to RelativeLayout, so the layout root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Required by bind alongside rvChildren, so a layout must contain both the list and the
     * empty-state block.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvChildren;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvEmptySubtitle;

    @NonNull
    public final TextView tvEmptyTitle;

    /**
     * Reached only from bind after all six lookups succeeded. The two TextViews are passed by
     * position, so subtitle and title must stay in the order used by the call in bind.
     */
    private TorviRiaAllChildBinding(@NonNull RelativeLayout rootView,
                                          @NonNull AppBarLayout appBarLayout,
                                          @NonNull LinearLayout llEmpty,
                                          @NonNull RecyclerView rvChildren,
                                          @NonNull MaterialToolbar toolbar,
                                          @NonNull TextView tvEmptySubtitle,
                                          @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvChildren = rvChildren;
        this.toolbar = toolbar;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorviRiaAllChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorviRiaAllChildBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false returns the screen's own root rather than the parent, so bind receives the view it
        // casts.
        View root = inflater.inflate(R.layout.activity_land_management_all_child, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorviRiaAllChildBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still holding the failing resource id, so the message
        // names the exact view.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout abl = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
            if (abl == null) break missingId;

            id = R.id.ll_empty;
            LinearLayout llEmpty = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llEmpty == null) break missingId;

            id = R.id.rv_children;
            RecyclerView rvChildren = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
            if (rvChildren == null) break missingId;

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.tv_empty_subtitle;
            TextView tvEmptySubtitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvEmptySubtitle == null) break missingId;

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) break missingId;

            return new TorviRiaAllChildBinding((RelativeLayout) rootView,
                    abl, llEmpty, rvChildren, toolbar, tvEmptySubtitle, tvEmptyTitle);
        }
        // If rv_children is the first missing view, the message ends in <package>:id/rv_children.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
