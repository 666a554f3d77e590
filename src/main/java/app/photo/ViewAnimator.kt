/*
 * Builds one rotation animation and starts it on the given view; startRotation only forwards to
 * rotate, so both calls behave the same.
 */
package app.photo

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** Spins a view (a refresh icon) until its animation is cleared. */
object ViewAnimator {
    fun rotate(view: View) {
        // The two 0.5 relative-to-self pivots put the centre of rotation at the view's middle, so
        // it turns in place.
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1000L
        rotation.repeatCount = Animation.INFINITE
        rotation.interpolator = LinearInterpolator()
        view.startAnimation(rotation)
    }

    fun startRotation(view: View) = rotate(view)
}
