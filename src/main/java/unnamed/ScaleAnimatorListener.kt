/*
 * Per-frame update for a zoom animation on a ZoomableImageView. Each frame scales around
 * owner.focusPoint toward a scale taken from the animated fraction and moves that point toward a
 * position between startPoint and endPoint. It then clamps translation, centres content that is
 * smaller than the view, and redraws.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF

internal class ScaleAnimatorListener(
    private val owner: ZoomableImageView,
    private val startScale: Float,
    private val endScale: Float,
    private val animate: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        val newScale = lerp(endScale, startScale, t, startScale)
        // zoomTo receives the new scale as a ratio to the current one: a current scale of 2 and a
        // new one of 3 give 1.5.
        val targetScale = newScale / owner.scale
        owner.zoomTo(
            owner.focusPoint.x, owner.focusPoint.y,
            targetScale,
            animate
        )

        // interpolate position
        val dxAnim = lerp(owner.endPoint.x, owner.startPoint.x, t, owner.startPoint.x)
        val dyAnim = lerp(owner.endPoint.y, owner.startPoint.y, t, owner.startPoint.y)
        val mappedCenterPoint = PointF(owner.focusPoint.x, owner.focusPoint.y)
        // This is where the focus point now lands on screen; the post-translate shifts it by the
        // difference to the interpolated position.
        val curr = owner.mapPoint(mappedCenterPoint)
        owner.matrix.postTranslate(dxAnim - curr.x, dyAnim - curr.y)
        owner.fixTranslation()
        owner.matrix.getValues(owner.matrixValues)
        val width = owner.contentWidth * owner.scale
        // Runs after fixTranslation so that content narrower than the view is centred: a viewWidth
        // of 1000 and a scaled width of 600 set MTRANS_X to 200. Height is handled the same way.
        if (width < owner.viewWidth)
            owner.matrixValues[Matrix.MTRANS_X] = (owner.viewWidth - width) / 2
        val height = owner.contentHeight * owner.scale
        if (height < owner.viewHeight)
            owner.matrixValues[Matrix.MTRANS_Y] = (owner.viewHeight - height) / 2
        owner.matrix.setValues(owner.matrixValues)
        owner.invalidateView()
    }

}
