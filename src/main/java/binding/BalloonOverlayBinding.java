/*
 * Wraps an inflated anchor overlay view whose root is itself the only view the binding exposes.
 * inflate reads LayoutIds.textLayoutResId, optionally adds the view to the parent, and hands it to
 * bind. bind casts the root and stores it in both fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import balloon.LayoutIds;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonOverlayBinding {
    @NonNull
    private final BalloonAnchorOverlayView rootOverlay;

    @NonNull
    public final BalloonAnchorOverlayView anchorOverlay;

    private BalloonOverlayBinding(@NonNull BalloonAnchorOverlayView rootOverlay,
                                  @NonNull BalloonAnchorOverlayView anchorOverlay) {
        this.rootOverlay = rootOverlay;
        this.anchorOverlay = anchorOverlay;
    }

    @NonNull
    public BalloonAnchorOverlayView getRoot() {
        return rootOverlay;
    }

    @NonNull
    public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens in the next step when
        // requested.
        View root = inflater.inflate(LayoutIds.textLayoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BalloonOverlayBinding.bind(root);
    }

    @NonNull
    public static BalloonOverlayBinding bind(@NonNull View rootView) {
        // Checked at run time as well, so a null root fails with a message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any other view type throws ClassCastException here.
            BalloonAnchorOverlayView btnDim = (BalloonAnchorOverlayView) rootView;
            return new BalloonOverlayBinding(btnDim, btnDim);
        }
    }
}
