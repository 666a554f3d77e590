package com.welnovel.drtania.mvvm.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLinearLayoutManager constructor() : LinearLayoutManager(null) {

    /** How strongly children are shrunk at the edge of the zoom range. */
    private var zoomFactor = 0.2f

    /**
     * Controls the range within which scaling (zooming) occurs.
     */
    private var zoomRange = 0.5f
    private fun applyZoomToChildren() {
        val mid = width / 2.0f
        val scaleFactorRange = zoomRange * mid /*Getting the range upto which the zooming will apply*/
        val childCount = childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                val child = getChildAt(i) as View
                val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f

                /**Here the factor indicates how much to be the inverse scale factor*/
                val factor = min(scaleFactorRange, abs(mid - childMid))
                // Scale falls linearly from 1 at the centre to 1 - zoomFactor at zoomRange * mid,
                // and stays there beyond that distance. Example: width 1000 and zoomRange 0.5 give
                // a range of 250, so a child 125 px off centre with zoomFactor 0.2 gets a scale of
                // 0.9.
                val scale = 1.0f - zoomFactor * factor / scaleFactorRange
                child.scaleX = scale
                child.scaleY = scale
                if (++i >= childCount) {
                    return
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return if (orientation == HORIZONTAL) {
            val scroll = super.scrollHorizontallyBy(dx, recycler, state)
            // The zoom runs after the super scroll so it measures the children's new positions.
            applyZoomToChildren()
            scroll
        } else {
            // In vertical orientation no horizontal scroll is consumed.
            0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Every layout pass also rescales, so children are zoomed before any scroll happens.
        applyZoomToChildren()
    }
}
