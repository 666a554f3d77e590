/*
 * Keeps a TextureView's transform matched to the display rotation and the camera buffer's aspect
 * ratio for a camera preview use case. The companion's create builds the transformer, which
 * records the view's display id and rotation, creates the Preview and hooks listeners onto the
 * view, the display manager and the preview output. Layout changes and display changes both go
 * through applyTransformFor into applyTransform. applyTransform compares the incoming rotation and
 * sizes with the stored ones and rebuilds the matrix only when something differs. The display
 * listener stays registered until the view is detached from its window.
 */
package app.camera.viewfinder

import android.content.Context
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

/**
 * Builds a preview use case shown in a monitored [TextureView] and re-applies the view's transform
 * whenever its layout or the display rotation changes.
 */
class ViewFinderTransformer private constructor(
    config: PreviewConfig,
    reference: WeakReference<TextureView>
) {
    /**
     * The use case handed back by create; its output listener is set in init.
     */
    val preview: Preview
    private lateinit var displayManager: DisplayManager
    private val displayListener: DisplayRotationListener
    /**
     * Id of the display the view was on at construction; onDisplayChanged ignores events for any
     * other id.
     */
    private var displayId = -1
    /**
     * Last rotation in degrees accepted by applyTransform. Together with the two sizes below it,
     * this is the state each new request is compared against, so an unchanged transform is not
     * rebuilt.
     */
    private var displayRotation: Int
    private var sensorRotation = 0
    /**
     * Both sizes start at 0x0, which applyTransform treats as unknown and never builds a matrix
     * from.
     */
    private var viewSize = Size(0, 0)
    private var bufferSize = Size(0, 0)

    init {
        // The listener holds a strong reference to this transformer, which keeps the transformer
        // alive while it is registered.
        displayListener = DisplayRotationListener(reference, this)
        val view = reference.get() ?: throw IllegalArgumentException("Invalid reference to view finder used")
        displayId = view.display.displayId
        // Falls back to 0 when the display reports a value outside the four Surface constants.
        displayRotation = getRotationDegrees(view.display) ?: 0
        preview = Preview(config).apply {
            setOnPreviewOutputUpdateListener { request ->
                onSurfaceRequested(reference, this@ViewFinderTransformer, request)
            }
        }
        // Fires with the new bounds, from which onLayoutChange derives the view size.
        view.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        displayManager = view.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        displayManager.registerDisplayListener(displayListener, null)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Stops display events for a view that has left its window.
            override fun onViewDetachedFromWindow(v: View) {
                displayManager.unregisterDisplayListener(displayListener)
            }
        })
    }

    private fun applyTransform(view: TextureView?, rotation: Int?, bufferSize: Size, viewSize: Size) {
        if (view == null) return
        // Skips all work when the rotation and both sizes equal the stored ones.
        if (rotation != displayRotation || bufferSize != this.bufferSize || viewSize != this.viewSize) {
            // A null rotation (unknown display) returns before any state is touched.
            displayRotation = rotation ?: return
            if (bufferSize.width != 0 && bufferSize.height != 0) {
                this.bufferSize = bufferSize
                // Here the buffer size is already stored but the view size is not, so a later
                // layout with a real size still differs and triggers the transform.
                if (viewSize.width == 0 || viewSize.height == 0) return
                this.viewSize = viewSize
                val matrix = Matrix()
                val centerX = this.viewSize.width / 2f
                val centerY = this.viewSize.height / 2f
                val rotation2 = -displayRotation.toFloat()
                // Rotating by the negated display rotation around the view center counters it; a
                // display at 90 gives -90 degrees.
                matrix.postRotate(rotation2, centerX, centerY)
                // Buffer height over width; a 1920x1080 buffer gives 0.5625.
                val bufferRatio = this.bufferSize.height / this.bufferSize.width.toFloat()
                val scaledWidth: Int
                val scaledHeight: Int
                // The view's longer side becomes scaledHeight, and scaledWidth is that length
                // times bufferRatio. With a 1920x1080 buffer, a 1080x1920 view gets 1080 by 1920,
                // so both scales are 1. A 1920x1080 view also gets 1080 by 1920, so xScale is
                // 0.5625 and yScale about 1.78.
                if (this.viewSize.width > this.viewSize.height) {
                    scaledHeight = this.viewSize.width
                    scaledWidth = (this.viewSize.width * bufferRatio).roundToInt()
                } else {
                    scaledHeight = this.viewSize.height
                    scaledWidth = (this.viewSize.height * bufferRatio).roundToInt()
                }
                val xScale = scaledWidth.toFloat() / this.viewSize.width
                val yScale = scaledHeight.toFloat() / this.viewSize.height
                // preScale makes the scale apply before the rotation when points are mapped, both
                // about the view center.
                matrix.preScale(xScale, yScale, centerX, centerY)
                view.setTransform(matrix)
            }
        }
    }

    private class DisplayRotationListener(
        private val reference: WeakReference<TextureView>,
        private val transformer: ViewFinderTransformer) : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayChanged(id: Int) {
            val viewFinder = reference.get() ?: return
            // The stored sizes are passed back unchanged, so only the rotation can alter the
            // result.
            if (id == transformer.displayId) {
                applyTransformFor(transformer, viewFinder, getRotationDegrees(
                    transformer.displayManager.getDisplay(id)), transformer.bufferSize, transformer.viewSize)
            }
        }

        override fun onDisplayRemoved(displayId: Int) {}
    }

    companion object {
        /**
         * Creates a preview use case that renders into [viewFinder] and keeps its transform up to date.
         *
         * @return The preview use case.
         */
        fun create(config: PreviewConfig, viewFinder: TextureView): Preview {
            // Only the preview is returned; the transformer stays reachable through the listeners
            // registered on the view and the display manager. The WeakReference keeps those
            // listeners from holding the view itself.
            val transformer = ViewFinderTransformer(config, WeakReference<TextureView>(viewFinder))
            return transformer.preview
        }

        fun getRotationDegrees(display: Display?): Int? {
            // A null display or an unrecognised rotation constant yields null, which
            // applyTransform treats as rotation unknown.
            return when (display?.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> null
            }
        }

        private fun onSurfaceRequested(viewFinderRef: WeakReference<TextureView>, transformer: ViewFinderTransformer, request: Preview.PreviewOutput) {
            // The listener is built here but not registered anywhere.
            val listener = Preview.OnPreviewOutputUpdateListener { output -> applySurfaceTexture(viewFinderRef, transformer, output) }
        }

        private fun applySurfaceTexture(
            viewFinderRef: WeakReference<TextureView>,
            transformer: ViewFinderTransformer,
            request: Preview.PreviewOutput) {
            val viewFinder = viewFinderRef.get() ?: return
            val parent = (viewFinder.parent as ViewGroup)
            parent.removeView(viewFinder)
            parent.addView(viewFinder, 0)
            viewFinder.setSurfaceTexture(request.surfaceTexture)
            transformer.sensorRotation = request.rotationDegrees
            val rotationDegrees = getRotationDegrees(viewFinder.display)
            applyTransformFor(transformer, viewFinder, rotationDegrees, request.textureSize, transformer.viewSize)
        }

        private fun onLayoutChange(
            transformer: ViewFinderTransformer,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // This listener is only added to the TextureView in init, so the cast holds.
            val viewFinder = view as TextureView
            // For example, left 0, right 1080, top 0 and bottom 1920 give 1080x1920.
            val viewSize = Size(right - left, bottom - top)
            val displayRotation = getRotationDegrees(viewFinder.display)
            // The stored buffer size is reused, so only the view size and the rotation can change
            // here.
            applyTransformFor(transformer, viewFinder, displayRotation, transformer.bufferSize, viewSize)
        }

        private fun applyTransformFor(
            transformer: ViewFinderTransformer,
            view: TextureView?,
            rotation: Int?,
            size: Size,
            viewSize: Size
        ) {
            transformer.applyTransform(view, rotation, size, viewSize)
        }
    }
}
