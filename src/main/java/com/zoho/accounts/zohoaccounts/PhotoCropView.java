/*
 * Draws a photo fitted inside the view with a 14 dp margin on each side and shades everything
 * outside a crop rectangle. It marks the rectangle with a border, L-shaped corner handles and a
 * three-by-three grid. setBitmap stores the image and requests layout; onLayout then computes the
 * image's on-screen size and offset and places or rescales the crop rectangle. Touches go to a
 * PhotoCropTouchListener created with this view. getBitmap maps the rectangle back to bitmap
 * pixels and stores it, and getImageCoordinates reports those stored values.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.PhotoCropTouchListener;

public class PhotoCropView extends FrameLayout {

    public BitmapDrawable bitmapDrawable;
    /**
     * Space available to the image: the view size minus 28 dp, that is, 14 dp of margin on each
     * side.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Top-left corner of the scaled image in view coordinates, margin included. scaledWidth and
     * scaledHeight give its size on screen.
     */
    public int offsetX;
    public int offsetY;
    public int scaledWidth;
    public int scaledHeight;

    public Paint strokePaint = null;
    public Paint handlePaint = null;
    public Paint shadePaint = null;

    /**
     * Crop rectangle in view coordinates. cropX and cropY start at -1 to tell onLayout that the
     * rectangle has not been placed yet, and the 600 size only holds until then.
     */
    public float cropWidth = 600;
    public float cropHeight = 600;
    public float cropX = -1;
    public float cropY = -1;

    /**
     * Crop rectangle in bitmap pixels, clamped to the bitmap. getBitmap computes it and
     * getImageCoordinates reads it.
     */
    public int resultX;
    public int resultY;
    public int resultWidth;
    public int resultHeight;

    public int touchMode = 0;
    public float downX = 0;
    public float downY = 0;
    public Bitmap bitmap;

    public PhotoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint();
        strokePaint.setColor(0x3ffafafa);
        strokePaint.setStrokeWidth(dpToPx(2));
        strokePaint.setStyle(Paint.Style.STROKE);

        handlePaint = new Paint();
        handlePaint.setColor(0xffffffff);

        shadePaint = new Paint();
        shadePaint.setColor(0xc8000000);

        setBackgroundColor(0x00000000);

        setOnTouchListener(new PhotoCropTouchListener(this));
    }

    /**
     * Resizes to 1000 px on one side and keeps the aspect ratio. A 400x200 crop has ratio 2.0 and
     * becomes 1000x500.
     */
    public final Bitmap scaleForCrop(Bitmap bitmap) {
        float scaleValue = (float) bitmap.getWidth() / bitmap.getHeight();
        if (scaleValue > 0) {
            return Bitmap.createScaledBitmap(bitmap, 1000, (int) (1000 / scaleValue), true);
        } else {
            return Bitmap.createScaledBitmap(bitmap, (int) (1000 * scaleValue), 1000, true);
        }
    }

    public Bitmap getBitmap() {

        // Converts the crop origin to fractions of the on-screen image and then to bitmap pixels.
        // With offsetX 14, cropX 114 and scaledWidth 500 on a 1000 px wide bitmap, cx is 0.2 and
        // ix is 200.
        float cx = cropX - offsetX;
        float cy = cropY - offsetY;

        float sw = scaledWidth;
        float sh = scaledHeight;
        cx /= sw;
        cy /= sh;

        float pw = cropWidth / sw;
        float ph = cropHeight / sw;

        int ix = (int) (cx * bitmap.getWidth());
        int iy = (int) (cy * bitmap.getHeight());
        int iw = (int) (pw * bitmap.getWidth());
        int ih = (int) (ph * bitmap.getWidth());

        // The origin is clamped to zero, and the size is trimmed so the rectangle ends no later
        // than the bitmap's edge.
        ix = (ix < 0 ? 0 : ix);
        iy = (iy < 0 ? 0 : iy);
        iw = (ix + iw > bitmap.getWidth() ? (bitmap.getWidth() - ix) : iw);
        ih = (iy + ih > bitmap.getHeight() ? (bitmap.getHeight() - iy) : ih);
        resultX = ix;
        resultY = iy;
        resultWidth = iw;
        resultHeight = ih;

        // If cutting or scaling throws, for example from running out of memory, it requests
        // garbage collection and tries once more. It returns null if the second try also fails.
        try {
            return scaleForCrop(Bitmap.createBitmap(bitmap, ix, iy, iw, ih));
        } catch (Throwable e) {
            System.gc();
        }
        try {
            return scaleForCrop(Bitmap.createBitmap(bitmap, ix, iy, iw, ih));
        } catch (Throwable e2) {
            return null;
        }

    }

    /**
     * x2 and y2 are the right and bottom edges, so a result at 200,100 of size 300x300 gives x2
     * 500 and y2 400.
     */
    public HashMap<String, Integer> getImageCoordinates() {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("x", resultX);
        hashMap.put("y", resultY);
        hashMap.put("x2", resultX + resultWidth);
        hashMap.put("y2", resultY + resultHeight);
        hashMap.put("w", resultWidth);
        hashMap.put("h", resultHeight);
        return hashMap;
    }

    /**
     * Uses the system display density and truncates, so 2 dp at density 2.75 gives 5 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (bitmapDrawable != null) {
            // Any Throwable while drawing the bitmap is ignored, so the shade, border and handles
            // are still drawn.
            try {
                bitmapDrawable.setBounds(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight);
                bitmapDrawable.draw(canvas);
            } catch (Throwable ignored) {

            }
        }
        // The four shade rectangles cover the image above, left of, right of and below the crop
        // rectangle, which leaves only the crop area unshaded.
        canvas.drawRect(offsetX, offsetY, offsetX + scaledWidth, cropY, shadePaint);
        canvas.drawRect(offsetX, cropY, cropX, cropY + cropHeight, shadePaint);
        canvas.drawRect(cropX + cropWidth, cropY, offsetX + scaledWidth, cropY + cropHeight, shadePaint);
        canvas.drawRect(offsetX, cropY + cropHeight, offsetX + scaledWidth, offsetY + scaledHeight, shadePaint);
        canvas.drawRect(cropX, cropY, cropX + cropWidth, cropY + cropHeight, strokePaint);

        // One dp in pixels. Each corner gets two bars 20 dp long and 2 dp thick, inset by 1 dp,
        // forming an L.
        int width = dpToPx(1);

        canvas.drawRect(cropX + width, cropY + width, cropX + width + dpToPx(20), cropY + width * 3, handlePaint);
        canvas.drawRect(cropX + width, cropY + width, cropX + width * 3, cropY + width + dpToPx(20), handlePaint);

        canvas.drawRect(cropX + cropWidth - width - dpToPx(20), cropY + width, cropX + cropWidth - width, cropY + width * 3, handlePaint);
        canvas.drawRect(cropX + cropWidth - width * 3, cropY + width, cropX + cropWidth - width, cropY + width + dpToPx(20), handlePaint);

        canvas.drawRect(cropX + width, cropY + cropHeight - width - dpToPx(20), cropX + width * 3, cropY + cropHeight - width, handlePaint);
        canvas.drawRect(cropX + width, cropY + cropHeight - width * 3, cropX + width + dpToPx(20), cropY + cropHeight - width, handlePaint);

        canvas.drawRect(cropX + cropWidth - width - dpToPx(20), cropY + cropHeight - width * 3, cropX + cropWidth - width, cropY + cropHeight - width, handlePaint);
        canvas.drawRect(cropX + cropWidth - width * 3, cropY + cropHeight - width - dpToPx(20), cropX + cropWidth - width, cropY + cropHeight - width, handlePaint);

        for (int a = 1; a < 3; a++) {
            canvas.drawRect(cropX + cropWidth / 3 * a, cropY + width, cropX + cropWidth / 3 * a + width, cropY + cropHeight - width, handlePaint);
            canvas.drawRect(cropX + width, cropY + cropHeight / 3 * a, cropX + cropWidth - width, cropY + cropHeight / 3 * a + width, handlePaint);
        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The 28 dp is 14 dp of margin per side, and that 14 dp is added back into offsetX and
        // offsetY below.
        viewWidth = right - left - dpToPx(28);
        viewHeight = bottom - top - dpToPx(28);
        // A size of exactly zero after the margin stops here and leaves the image size and crop
        // state unchanged.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        if (bitmap != null) {
            // Saves the old crop rectangle as fractions of the old scaled image, so the rectangle
            // keeps its place relative to the image across layouts. On the first layout these
            // fractions go unused because cropX and cropY are still -1.
            float px = cropX - offsetX;
            float py = cropY - offsetY;
            float pw = scaledWidth;
            float ph = scaledHeight;
            float pccx = px / pw;
            float pcxy = py / ph;
            float pcw = cropWidth / pw;
            float pch = cropHeight / ph;

            float w = bitmap.getWidth();
            float h = bitmap.getHeight();

            float scale = viewWidth / w;
            float scale2 = viewHeight / h;
            // The smaller of the two scales wins, so the image fits inside the view. A 1000x800
            // area with a 2000x1000 bitmap gives scales 0.5 and 0.8, so the size becomes 1000 by
            // ceil(1000*0.5)=500.
            if (scale > scale2) {
                scaledHeight = viewHeight;
                scaledWidth = (int) Math.ceil(w * scale2);
            } else {
                scaledWidth = viewWidth;
                scaledHeight = (int) Math.ceil(h * scale);
            }
            // Centres the image in the area and adds the margin. In the example above, offsetY is
            // (800-500)/2 = 150 plus 14 dp.
            offsetX = (viewWidth - scaledWidth) / 2 + dpToPx(14);
            offsetY = (viewHeight - scaledHeight) / 2 + dpToPx(14);
            // On first placement the rectangle is the largest centred square, with a side equal to
            // the shorter scaled side. For a 1000x500 image in a 1000-wide area, the side is 500,
            // cropY is offsetY and cropX is 250 plus 14 dp.
            if (cropX == -1 && cropY == -1) {
                if (scaledWidth > scaledHeight) {
                    cropY = offsetY;
                    cropX = (viewWidth - scaledHeight) / 2 + dpToPx(14);
                    cropWidth = cropHeight = scaledHeight;
                } else {
                    cropX = offsetX;
                    cropY = (viewHeight - scaledWidth) / 2 + dpToPx(14);
                    cropWidth = cropHeight = scaledWidth;
                }
            } else {
                // Later layouts scale the saved fractions to the new image size and offset.
                cropX = offsetX + scaledWidth * pccx;
                cropY = offsetY + scaledHeight * pcxy;
                cropWidth = scaledWidth * pcw;
                cropHeight = scaledHeight * pch;
            }
            invalidate();
        }
    }

    /**
     * Requests layout instead of redrawing directly, because onLayout computes the image size and
     * crop rectangle that onDraw uses.
     */
    public void setBitmap(Bitmap b) {
        bitmap = b;
        bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        requestLayout();
    }

}
