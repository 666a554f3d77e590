/*
 * Builds the balloon popup for the community profile layout: a white, rounded card with a
 * left-pointing arrow and an overshoot animation, dismissed on a click or an outside touch.
 */
package app.ui.report;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.welnovel.drtania.R;

public final class CommunityProfileBalloonFactory extends Balloon.Factory {
    @Override
    public Balloon create(Context context, LifecycleOwner lifecycleOwner) {
        // Integer.MIN_VALUE goes to both width and height in place of a pixel size.
        int size = Integer.MIN_VALUE;
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setWidth(size);
        builder.setHeight(size);

        builder.setLayout(R.layout.layout_baloon_community_profile);
        builder.setArrowSize(10);
        builder.setArrowOrientation(ArrowOrientation.LEFT);
        // ALIGN_ANCHOR with 0.5 places the arrow at the middle of the anchor view rather than of
        // the balloon.
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowPosition(0.5f);
        builder.setCornerRadius(4f);
        builder.setElevation(6);
        builder.setBackgroundColorResource(R.color.white);
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        builder.setDismissWhenTouchOutside(true);
        builder.setDismissWhenClicked(true);
        // The lifecycle owner lets the library dismiss the balloon when that owner is destroyed.
        builder.setLifecycleOwner(lifecycleOwner);

        return builder.build();
    }
}
