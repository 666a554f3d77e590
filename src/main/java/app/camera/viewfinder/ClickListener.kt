package app.camera.viewfinder

import android.os.SystemClock
import android.view.View

/**
 * A click listener that takes one click a second: a second tap within that time is dropped, so a
 * button cannot start its action twice. Subclasses give the action under whichever of the names
 * below they use.
 */
abstract class ClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MILLIS) return
        lastClickTime = now
        onSingleClick(v)
    }

    open fun onSingleClick(v: View) = onClicked(v)

    open fun onClicked(view: View) = onViewClicked(view)

    open fun onViewClicked(view: View) = onViewClick(view)

    open fun onViewClick(view: View) {}

    private companion object {
        const val MIN_INTERVAL_MILLIS = 1000L
    }
}
