/*
 * Wraps one inflated balloon layout and holds typed references to its root and five child views,
 * so callers reach them without repeated lookups. inflate inflates LayoutIds.layoutResId,
 * optionally attaches the result, then hands it to bind. bind looks up each child by an id from
 * IdResources and builds the object only when every lookup succeeds. The references are final, so
 * a binding stays tied to the view tree it was made from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import balloon.IdResources;
import balloon.LayoutIds;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class BalloonContentBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RadiusLayout radiusLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final VectorTextView veldaToView;

    @NonNull
    public final FrameLayout textContainer;

    private BalloonContentBinding(@NonNull FrameLayout rootLayout,
                                  @NonNull FrameLayout contentLayout,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull RadiusLayout radiusLayout,
                                  @NonNull FrameLayout frameContainer,
                                  @NonNull VectorTextView veldaToView,
                                  @NonNull FrameLayout textContainer) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.radiusLayout = radiusLayout;
        this.frameContainer = frameContainer;
        this.veldaToView = veldaToView;
        this.textContainer = textContainer;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BalloonContentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is wanted, so the parent only
        // supplies layout parameters and the view is added by hand in the next step.
        View root = inflater.inflate(LayoutIds.layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BalloonContentBinding.bind(root);
    }

    @NonNull
    public static BalloonContentBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the layout's root is not a FrameLayout, before any child
        // lookup runs.
        FrameLayout contentLayout = (FrameLayout) rootView;

        // id always holds the id currently being looked up, so when a lookup returns null the
        // error below names that view. For example, if imageView is found but radiusLayout is not,
        // id is radiusLayoutId when the chain falls through.
        int id = IdResources.imageViewId;
        AppCompatImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            id = IdResources.radiusLayoutId;
            RadiusLayout radiusLayout = rootView.findViewById(id);
            if (radiusLayout != null) {
                id = IdResources.frameContainerId;
                FrameLayout frameContainer = rootView.findViewById(id);
                if (frameContainer != null) {
                    id = IdResources.veldaToViewId;
                    VectorTextView veldaToView = rootView.findViewById(id);
                    if (veldaToView != null) {
                        id = IdResources.textContainerId;
                        FrameLayout textContainer = rootView.findViewById(id);
                        if (textContainer != null) {
                            // Reached only when all five lookups returned non-null views.
                            return new BalloonContentBinding((FrameLayout) rootView,
                                    contentLayout,
                                    imageView,
                                    radiusLayout,
                                    frameContainer,
                                    veldaToView,
                                    textContainer);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
