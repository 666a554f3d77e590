/*
 * Wraps the RelativeLayout root of item_welraria_footer and its button. inflate creates the view,
 * attaches it only when asked, and hands it to bind, which throws a NullPointerException naming
 * the button's id if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import views.ViewLookup;

/**
 * Typed handle for item_welraria_footer, whose only required child is btn_view_more.
 */
public final class ItemWelrariaFooterBinding {
    private final RelativeLayout rootView;

    public final MaterialButton btnViewMore;

    private ItemWelrariaFooterBinding(RelativeLayout rootView, MaterialButton btnViewMore) {
        this.rootView = rootView;
        this.btnViewMore = btnViewMore;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemWelrariaFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the footer root itself is returned; a null parent with
        // attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.item_welraria_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWelrariaFooterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_view_more;
            MaterialButton btnViewMore = (MaterialButton) ViewLookup.findChildView(rootView, id);
            if (btnViewMore == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here even when the
            // button exists.
            return new ItemWelrariaFooterBinding((RelativeLayout) rootView, btnViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
