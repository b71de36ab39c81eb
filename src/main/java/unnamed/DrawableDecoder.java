/*
 * Passes a Drawable through as a DrawableTarget resource, ignoring the requested size and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Wraps a {@link android.graphics.drawable.Drawable} in a resource without decoding it.
 */
public final class DrawableDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(Object source, int width, int height, Options options)
            throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source gives a null resource instead of an exception.
        return drawable != null ? new DrawableTarget(drawable) : null;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // A source that is not a Drawable fails this cast with ClassCastException; any Drawable,
        // or null, is accepted.
        Drawable drawable = (Drawable) source;
        return true;
    }
}
