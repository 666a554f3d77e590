/*
 * Builds the tooltip balloon from its own layout: a white, rounded, arrowless card with an
 * overshoot animation, dismissed on a click or an outside touch.
 */
package app.ui.report;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.welnovel.drtania.R;

public final class PopupTooltipBalloonFactory extends Balloon.Factory {
    @Override
    public Balloon create(Context context, LifecycleOwner lifecycleOwner) {
        int size = Integer.MIN_VALUE;
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setWidth(size);
        builder.setHeight(size);

        builder.setLayout(R.layout.layout_popup_tooltip);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(4f);
        builder.setElevation(6);
        builder.setBackgroundColorResource(R.color.white);
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        builder.setDismissWhenTouchOutside(true);
        builder.setDismissWhenClicked(true);
        // Tying the balloon to the lifecycle owner lets the library dismiss it when that owner is
        // destroyed.
        builder.setLifecycleOwner(lifecycleOwner);

        return builder.build();
    }
}
