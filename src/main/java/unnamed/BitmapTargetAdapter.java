/*
 * Adapts a Coil image target to a BitmapLoader listener. A BitmapDrawable's own bitmap passes
 * straight through; any other drawable is first drawn onto a new bitmap, so the listener receives
 * a Bitmap either way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.target.Target;

/**
 * Hands a loaded image to a BitmapLoader listener as a Bitmap.
 */
public final class BitmapTargetAdapter implements Target {
    public final BitmapLoader.Listener listener;

    public BitmapTargetAdapter(BitmapLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Drawable result) {
        if (result instanceof BitmapDrawable) {
            listener.onSuccess(((BitmapDrawable) result).getBitmap());
            return;
        }
        // A drawable with no intrinsic size reports -1, so each side is clamped to at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, result.getIntrinsicWidth()), Math.max(1, result.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        result.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        result.draw(canvas);
        listener.onSuccess(bitmap);
    }
}
