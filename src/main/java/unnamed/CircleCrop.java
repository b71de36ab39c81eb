/*
 * Glide transformation that crops a bitmap into a circle sized to the smaller requested dimension.
 * The source is scaled to cover a square of that size and centred. It is then drawn into a pooled
 * result bitmap over a circle, under a shared lock. Equality, hash and disk-cache key are fixed
 * per class, so all instances count as the same transformation.
 */
package unnamed;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

public final class CircleCrop extends BitmapTransformation {

    /**
     * Fixed bytes fed to the disk-cache digest, so every instance produces the same cache key.
     */
    public static final byte[] ID_BYTES;

    static {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(Key.CHARSET);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        final Paint temp = BitmapUtils.DEFAULT_PAINT;
        // Worked example: outWidth 100, outHeight 80 and a 200x100 source give min 80 and radius
        // 40. widthScale is 0.4 and scale is 0.8, so the larger 0.8 is kept. The scaled image is
        // 160x80, and the rect becomes (-40, 0, 120, 80): centred horizontally, with the overflow
        // outside the square.
        int min = Math.min(outWidth, outHeight);
        float radius = min / 2f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float size = min;
        float widthScale = size / width;
        float scale = size / height;

        if (widthScale > scale)
            scale = widthScale;

        float right = width * scale;
        float bottom = height * scale;
        float left = (size - right) / 2f;
        float top = (size - bottom) / 2f;

        RectF rect = new RectF(left, top, right + left, bottom + top);
        Bitmap.Config config = BitmapUtils.getNonNullConfig(bitmap);
        Bitmap toDraw;

        // A source already in the target config is drawn directly; otherwise it is first copied
        // into a pooled bitmap of that config.
        if (config.equals(bitmap.getConfig())) {
            toDraw = bitmap;

        } else {
            toDraw = bitmapPool.getDirty(bitmap.getWidth(), bitmap.getHeight(), config);
            new Canvas(toDraw).drawBitmap(bitmap, 0.0f, 0.0f, null);
        }

        // Alpha is enabled so the area outside the circle can stay transparent.
        Bitmap result = bitmapPool.getDirty(min, min, BitmapUtils.getNonNullConfig(bitmap));
        result.setHasAlpha(true);
        BitmapUtils.LOCK.lock();

        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, BitmapUtils.CIRCLE_PAINT);
            canvas.drawBitmap(toDraw, null, rect, BitmapUtils.IMAGE_PAINT);
            // Detaches the canvas from the result before the lock is released.
            canvas.setBitmap(null);

        } finally {
            BitmapUtils.LOCK.unlock();
        }

        // Only the temporary converted copy goes back to the pool; the caller's bitmap and the
        // result are not pooled here.
        if (!toDraw.equals(bitmap))
            bitmapPool.put(toDraw);

        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CircleCrop;
    }


    @Override
    public final int hashCode() {
        return 1101716364;
    }
}
