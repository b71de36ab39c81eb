/*
 * Clips a plain image view to a circle centered in the view, with a radius of half its measured
 * height. onMeasure stores the spec sizes in bounds, and onDraw rebuilds the path from them before
 * drawing the image.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CircleImageView extends AppCompatImageView {
    public final Path path;
    public final RectF bounds;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        bounds = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.path.reset();
        // The radius comes from the height alone, so a 200x100 view shows a 100px-wide circle in
        // its middle.
        this.path.addCircle(this.bounds.centerX(), this.bounds.centerY(), this.bounds.height() / (float) 2, Path.Direction.CW);
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Bounds use the raw spec sizes, not the size super.onMeasure settles on.
        this.bounds.set(0, 0, width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
