/*
 * Draws a score ring: a faint full oval as the track, then a round-capped arc from the top whose
 * sweep comes from remainingPercentage and whose colour setPassed picks from the theme.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.test.result

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zoho.showtime.viewer.R
import unnamed.ListenerWrapper
import unnamed.ThemeAttrResolver

/**
 * The score of a graded test as a ring: the scored part filled (in the pass or fail colour), the
 * [remainingPercentage] in a faint track. [setPercentage] fills it from empty.
 */
class ScorePercentageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The part of the ring left unfilled, 0 to 100. */
    @JvmField
    var remainingPercentage: Int = 100

    private var passed = false

    /**
     * The stroke is 8dp converted to pixels by the screen density, and both paints share it.
     */
    private val stroke = resources.displayMetrics.density * 8

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0x33888888
    }

    private val scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }

    private val bounds = RectF()

    fun setPercentage(percentage: Int) {
        // Values outside 0..100 are clamped first, so 150 animates to 100 and -5 animates to 0.
        ValueAnimator.ofInt(0, percentage.coerceIn(0, 100)).apply {
            addUpdateListener(ListenerWrapper(this@ScorePercentageView, 1))
            start()
        }
    }

    fun setPassed(passed: Boolean) {
        this.passed = passed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the stroke, which is centred on the oval's edge,
        // inside the padded area.
        val inset = stroke / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        scorePaint.color = ThemeAttrResolver.resolveColor(
            if (passed) R.attr.test_positive_stroke else R.attr.test_negative_stroke, context
        )
        // -90 degrees starts at twelve o'clock, and each percent is 3.6 degrees, so a
        // remainingPercentage of 25 sweeps 270 degrees clockwise.
        canvas.drawArc(bounds, -90f, (100 - remainingPercentage) * 3.6f, false, scorePaint)
    }
}
