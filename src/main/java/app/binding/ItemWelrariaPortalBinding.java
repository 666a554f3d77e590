/*
 * Binds a LinearLayout-rooted item holding an image slider, its page indicator and a tag
 * RecyclerView. inflate builds the item from the layout resource, adds it to a parent when asked,
 * and calls bind; bind requires four child ids in a fixed order and throws NullPointerException
 * naming the first one not found before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.welnovel.drtania.R;

/**
 * Binding for item_welraria_portal. ll_container_tag is required by bind but is not kept as a
 * field.
 */
public final class ItemWelrariaPortalBinding {
    private final LinearLayout rootView;

    /**
     * Types come from the glide slider library, so the views under carouselView and
     * custom_indicator must be a SliderLayout and a PagerIndicator or the assignments in bind
     * throw ClassCastException.
     */
    public final SliderLayout carouselView;

    public final PagerIndicator customIndicator;

    public final RecyclerView rvTag;

    private ItemWelrariaPortalBinding(@NonNull LinearLayout rootView,
            @NonNull SliderLayout carouselView, @NonNull PagerIndicator customIndicator,
            @NonNull LinearLayout llContainerTag, @NonNull RecyclerView rvTag) {
        this.rootView = rootView;
        this.carouselView = carouselView;
        this.customIndicator = customIndicator;
        this.rvTag = rvTag;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelrariaPortalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root; a given parent only
        // supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.item_welraria_portal, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelrariaPortalBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.carouselView;
            SliderLayout carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            id = R.id.custom_indicator;
            PagerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
            if (customIndicator == null) {
                break missingId;
            }

            id = R.id.ll_container_tag;
            LinearLayout llContainerTag = ViewBindings.findChildViewById(rootView, id);
            if (llContainerTag == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, the same type as llContainerTag, but the two are
            // different views because findChildViewById looks below the root.
            return new ItemWelrariaPortalBinding((LinearLayout) rootView, carouselView,
                    customIndicator, llContainerTag, rvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
