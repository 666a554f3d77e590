/*
 * Keeps a bottom sheet, its top handle view and the handle icon in step with the sheet's state.
 * toggleBottomSheet switches between collapsed and expanded itself and reports the new state,
 * while the two updateSheetState methods react to a state the caller has already observed. Each
 * path hides the top handle through hideTopHandle, which fades it out and lets FadeOutListener set
 * it GONE. Each path also passes the icon to ToastHelper.updateTopHandle, with false when expanded
 * and true when collapsed.
 */
package app.map;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welnovel.drtania.R;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ToastHelper;
import app.photo.ResourceUtils;

public final class BottomSheetHelper {
    /**
     * Single shared instance; every helper here is static, so the instance only serves callers
     * that need an object, such as toggleBottomSheet$default.
     */
    public static final BottomSheetHelper INSTANCE = new BottomSheetHelper();

    private BottomSheetHelper() {
    }

    // toggleBottomSheet with changeBackground defaulting to false when bit 8 of the mask is set
    public static int toggleBottomSheet$default(BottomSheetHelper bottomSheetHelper, View view, Context context, View viewTopHandle, ImageView ivTopHandle, boolean z, int i, Object obj) {
        if ((i & 8) != 0) {
            z = false;
        }
        // toggleBottomSheet is static, so this call does not depend on the bottomSheetHelper
        // argument.
        return bottomSheetHelper.toggleBottomSheet(view, context, viewTopHandle, ivTopHandle, z);
    }

    public static void hideTopHandle(Context ctx, View viewTopHandle) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(viewTopHandle, "viewTopHandle");
        // Only a VISIBLE handle is faded; once FadeOutListener has set it GONE, later calls do
        // nothing.
        if (viewTopHandle.getVisibility() == View.VISIBLE) {
            Animation loadAnimation = AnimationUtils.loadAnimation(ctx,
                    R.anim.fade_out
            );
            Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(\n         …ade_out\n                )");
            viewTopHandle.startAnimation(loadAnimation);
            // FadeOutListener sets the handle GONE once the fade ends, so the view stops taking up
            // layout space.
            loadAnimation.setAnimationListener(new FadeOutListener(viewTopHandle));
        }
    }

    public static void updateSheetState(Context ctx,
                                       View viewTopHandle,
                                       ImageView ivTopHandle,
                                       View bottomSheetView,
                                       int state) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(viewTopHandle, "viewTopHandle");
        Intrinsics.checkNotNullParameter(ivTopHandle, "ivTopHandle");
        Intrinsics.checkNotNullParameter(bottomSheetView, "bottomSheetView");

        // Only STATE_EXPANDED and STATE_COLLAPSED change anything; dragging, settling, hidden and
        // other states leave the views as they are.
        switch (state) {
            // Expanded: the rounded sheet background is applied, the handle fades out, and false
            // is passed to updateTopHandle.
            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheetView.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                        ctx,
                        R.drawable.bg_bottom_sheet_20dp, null, 2, null)
                );
                hideTopHandle(ctx, viewTopHandle);
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, false);
                break;

            // Collapsed uses the same background, so the updateTopHandle flag, true here, is the
            // only difference from the expanded case.
            case BottomSheetBehavior.STATE_COLLAPSED:
                bottomSheetView.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, ctx,
                        R.drawable.bg_bottom_sheet_20dp, null, 2, null)
                );
                if (viewTopHandle.getVisibility() == View.VISIBLE) {
                    hideTopHandle(ctx, viewTopHandle);
                }
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, true);
                break;

            default:
                break;
        }
    }

    public static void updateSheetStateWithColor(Context ctx,
                                                View viewTopHandle,
                                                ImageView ivTopHandle,
                                                View bottomSheetView,
                                                int state,
                                                boolean useWhiteBackgroundWhenExpanded) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(viewTopHandle, "viewTopHandle");
        Intrinsics.checkNotNullParameter(ivTopHandle, "ivTopHandle");
        Intrinsics.checkNotNullParameter(bottomSheetView, "bottomSheetView");

        switch (state) {
            // With useWhiteBackgroundWhenExpanded, the expanded sheet gets the plain white colour
            // resource instead of the rounded drawable; the collapsed branch ignores the flag.
            case BottomSheetBehavior.STATE_EXPANDED:
                bottomSheetView.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                        ctx,
                        useWhiteBackgroundWhenExpanded
                                ? R.color.white
                                : R.drawable.bg_bottom_sheet_20dp,
                        null, 2, null
                ));
                hideTopHandle(ctx, viewTopHandle);
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, false);
                break;

            case BottomSheetBehavior.STATE_COLLAPSED:
                bottomSheetView.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                        ctx, R.drawable.bg_bottom_sheet_20dp, null, 2, null
                ));
                if (viewTopHandle.getVisibility() == View.VISIBLE) {
                    hideTopHandle(ctx, viewTopHandle);
                }
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, true);
                break;

            default:
                break;
        }
    }

    /**
     * Switches the sheet between collapsed and expanded and returns the state it requested; for
     * example, a collapsed sheet is set to STATE_EXPANDED and that value is returned. It returns
     * -1 for a hidden or GONE sheet, for any other state such as dragging or settling, and when an
     * exception is caught.
     */
    public static int toggleBottomSheet(View view,
                                       Context ctx,
                                       View viewTopHandle,
                                       ImageView ivTopHandle,
                                       boolean changeBackground) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(viewTopHandle, "viewTopHandle");
        Intrinsics.checkNotNullParameter(ivTopHandle, "ivTopHandle");
        try {
            // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout
            // params are not CoordinatorLayout params with a BottomSheetBehavior; the catch below
            // turns that into -1.
            BottomSheetBehavior<?> bottomSheetBehaviorFrom = BottomSheetBehavior.from(view);
            Intrinsics.checkNotNullExpressionValue(bottomSheetBehaviorFrom, "from(this)");

            if (bottomSheetBehaviorFrom.getState() == BottomSheetBehavior.STATE_HIDDEN
                    || view.getVisibility() == View.GONE) {
                return -1;
            }

            if (bottomSheetBehaviorFrom.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                // setState only requests the change, so the returned value is the target state and
                // not a confirmed one, since the sheet may still be settling.
                bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED);
                hideTopHandle(ctx, viewTopHandle);
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, false);
                // The background changes only when changeBackground is true: white when expanding
                // and the rounded drawable when collapsing.
                if (changeBackground) {
                    view.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                            ctx, R.color.white, null, 2, null)
                    );
                }
                return BottomSheetBehavior.STATE_EXPANDED;
            } else if (bottomSheetBehaviorFrom.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_COLLAPSED);
                hideTopHandle(ctx, viewTopHandle);
                ToastHelper.INSTANCE.updateTopHandle(ctx, ivTopHandle, true);
                if (changeBackground) {
                    view.setBackground(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                            ctx, R.drawable.bg_bottom_sheet_20dp, null, 2, null)
                    );
                }
                return BottomSheetBehavior.STATE_COLLAPSED;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }
}
