/*
 * Draws a circular progress ring on top of the image. A full circle in the theme's scheme color at
 * 30% alpha forms the track, and an arc in the full color starts at the top and sweeps clockwise
 * for progress/max of the turn. The view is measured square at the smaller side. The arc rectangle
 * is inset by half the stroke so the stroke stays inside the view. The setters redraw the view.
 * Changing the stroke width also asks for a new layout, because onMeasure computes the arc bounds.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.showtime.viewer.R;

import unnamed.AppGlobals;
import unnamed.ExtensionUtilsKt;
import unnamed.ThemeAttrResolver;
import unnamed.MathUtils;

public final class CircularProgress extends AppCompatImageView {
    public final RectF arcBounds;
    public final Paint backPaint;
    public final Paint progressPaint;
    /**
     * drawArc counts angles clockwise from three o'clock, so -90 starts the arc at twelve o'clock.
     */
    public final float startAngle;
    public final int schemeColor;
    public int max;
    public int min;
    public int progress;
    public float strokeWidth;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default stroke of 2dp in pixels.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, AppGlobals.getAppContext().getResources().getDisplayMetrics()); // 2dp
        max = 100;
        startAngle = -90f;
        Context context1 = getContext();
        int initMarker = ExtensionUtilsKt.initMarker;
        schemeColor = ThemeAttrResolver.resolveColor(R.attr.vm_scheme_color, context1);
        arcBounds = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, for smooth ring edges.
        Paint paint = new Paint(1);
        paint.setColor(getBackgroundColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        backPaint = paint;

        Paint paint2 = new Paint(1);
        paint2.setColor(schemeColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(strokeWidth);
        progressPaint = paint2;
    }

    private final int getBackgroundColor() {
        // The scheme color's alpha scaled to 30%, so an opaque 255 becomes 76.5 before rounding;
        // the red, green and blue values are kept.
        int alpha = MathUtils.roundToInt((float) Color.alpha(schemeColor) * 0.3f);
        int red = Color.red(schemeColor);
        int green = Color.green(schemeColor);
        int blue = Color.blue(schemeColor);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(arcBounds, backPaint);
        // Progress 25 of max 100 sweeps 90 degrees, a quarter ring; progress 0 draws only the
        // track.
        float sweepAngle = 360.0f * (float) progress / (float) max;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int desiredWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller of the two sizes, so the ring fits both directions.
        int size = (desiredWidth <= desiredHeight) ? desiredWidth : desiredHeight;
        setMeasuredDimension(size, size);

        // Inset by half the stroke because a stroke is centered on its path: size 48 with stroke 2
        // gives bounds from 1 to 47.
        arcBounds.set(strokeWidth / (float) 2, strokeWidth / (float) 2,
                (float) size - strokeWidth / (float) 2, (float) size - strokeWidth / (float) 2);
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.backPaint.setStrokeWidth(strokeWidth);
        this.progressPaint.setStrokeWidth(strokeWidth);
        this.invalidate();
        // A layout pass is needed because the arc bounds are only recomputed in onMeasure.
        this.requestLayout();
    }

    public final int getMax() {
        return this.max;
    }

    public final void setMax(int max) {
        this.max = max;
        this.invalidate();
    }

    public final int getMin() {
        return this.min;
    }

    public final void setMin(int min) {
        this.min = min;
        this.invalidate();
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }
}
