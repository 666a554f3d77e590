/*
 * Animation callback that sets the captured top handle view GONE when its animation ends; start
 * and repeat events do nothing.
 */
package app.map;

import android.view.View;
import android.view.animation.Animation;

public final class FadeOutListener implements Animation.AnimationListener {
    final View val$viewTopHandle;

    FadeOutListener(View view) {
        this.val$viewTopHandle = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        val$viewTopHandle.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
