/*
 * A bitmap transformation that scales the source to fill the requested size and crops the overflow
 * evenly from both sides. It takes the output bitmap from the BitmapPool and draws into it with a
 * matrix. All instances are interchangeable: they compare equal, share one hash, and write the
 * same identifier bytes into the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BaseTransformation {
    public static final byte[] ID_BYTES;

    static {
        // These bytes are the only input to updateDiskCacheKey, so every instance contributes an
        // identical cache key.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = Bitmaps.paint;
        // A source that already has the output size is returned as is, with no pool allocation or
        // drawing.
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            float dx = 0.0f;
            float scale;
            float dy;
            // Cross-multiplying compares aspect ratios without division. For a 200x100 source and
            // a 100x100 output, 20000 > 10000, so the scale is 100/100 = 1 and dx = (100 - 200) *
            // 0.5 = -50. The image is centred and 50 pixels are cut from each side.
            if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
                scale = (float) outHeight / toTransform.getHeight();
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
                dy = 0.0f;
            } else {
                scale = (float) outWidth / toTransform.getWidth();
                dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            // Adding 0.5 and casting to int turns the fractional offset into whole pixels; the
            // cast truncates toward zero.
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            Bitmap result = pool.e(outWidth, outHeight, Bitmaps.configOf(toTransform));
            result.setHasAlpha(toTransform.hasAlpha());
            Bitmaps.draw(toTransform, result, matrix);
            toTransform = result;
        }
        return toTransform;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        // This is a fixed value so that it agrees with equals, which treats every instance as
        // equal.
        return -599754482;
    }
}
