/*
 * Extends the ZoomLayout library view so that its child can be zoomed, with a minimum zoom of 1
 * and touch input routed through a GestureDetector bound to this view. Adding a child resets the
 * zoom to 1 and reports false to zoomListener. When the styled boolean attribute is set, each
 * layout pass sizes the first child to this view's size. setChildLayoutParams turns that off and
 * ties the child to a single axis instead.
 */
package com.zoho.showtime.viewer.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import unnamed.AlwaysFalseFunction
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.DoubleTapListener
import unnamed.StyleableUtils
import unnamed.ViewTouchListener
import com.otaliastudios.zoom.ZoomLayout as ZoomableLayout

class DoubleTapZoomLayout(context: Context, attrs: AttributeSet?) : ZoomableLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    @JvmField
    var zoomListener: ((isZoomed: Boolean) -> Unit)? = null

    @JvmField
    var zoomEnabled = false
    @Suppress("UNCHECKED_CAST")
    var singleTapListener: () -> Boolean = AlwaysFalseFunction.INSTANCE as () -> Boolean

    /**
     * Read from the first styled attribute and false by default; setChildLayoutParams clears it
     * for good.
     */
    private var matchChildToParent = false

    init {
        setMinZoom(1f, DEFAULT_MODE)

        val gestureDetector = GestureDetector(context, DoubleTapListener(this))
        setOnTouchListener(ViewTouchListener(this, gestureDetector, 2))

        attrs?.let {
            context.obtainStyledAttributes(
                it,
                StyleableUtils.childMatchAttrs
            ).apply {
                matchChildToParent = getBoolean(0, false)
            }.recycle()
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        // Each newly added child starts unzoomed rather than inheriting the previous child's zoom.
        resetZoom()
    }

    fun resetZoom() {
        // Returning early here means zoomListener(false) fires only when the zoom actually
        // changes.
        if (zoom == 1f) {
            return
        }

        // Zoom back to the base zoom level without animation
        engine.zoomTo(1f, false)

        zoomListener?.invoke(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (matchChildToParent) {
            val child = getChildAt(0) ?: return

            val parentWidth = width
            val parentHeight = height

            // The cast requires the child's params to be FrameLayout.LayoutParams, otherwise it
            // throws.
            val layoutParams = child.layoutParams as FrameLayout.LayoutParams

            // The params are assigned only on a mismatch, because assigning them requests another
            // layout and would otherwise loop. For a 1080x720 view with a 1080x600 child, the
            // child becomes 1080x720 and the next pass skips this step.
            if (layoutParams.width != parentWidth || layoutParams.height != parentHeight) {
                layoutParams.width = parentWidth
                layoutParams.height = parentHeight
                child.layoutParams = layoutParams

                if (DebugFlags.enabled) {
                    // Analytics errors are swallowed so debug logging cannot break layout.
                    try {
                        AppGlobals.analytics.logDebug(
                            "DoubleTapZoomLayout:${System.identityHashCode(this)}",
                            "onLayout() called with: parentWidth = [$parentWidth], parentHeight = [$parentHeight]"
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    internal fun setChildLayoutParams(matchWidth: Boolean) {
        val child = getChildAt(0) ?: return

        // Clearing the flag stops onLayout from overwriting these params with the full size.
        matchChildToParent = false

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Only one axis follows the view's current size, and the other stays WRAP_CONTENT; a
        // 1080-wide view with matchWidth gives 1080 x WRAP_CONTENT.
        if (matchWidth) {
            layoutParams.width = width
        } else {
            layoutParams.height = height
        }

        child.layoutParams = layoutParams
    }

    override fun setZoomEnabled(enabled: Boolean) {
        super.setZoomEnabled(enabled)
        zoomEnabled = enabled
    }

    internal fun setZoomListener(zoomListener: (isZoomed: Boolean) -> Unit) {
        this.zoomListener = zoomListener
    }
}
