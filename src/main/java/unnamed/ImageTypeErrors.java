/*
 * Helpers that reject an image type that cannot be shown, plus an image target whose callbacks all
 * do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageTypeErrors {

    public static final ImageTarget NO_OP_CALLBACK = new ImageTarget() {
        @Override
        public final void onLoadStarted(Drawable placeholder) {
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        public final void onResourceReady(Drawable result) {
        }
    };

    public static Void failUnsupportedType(String type) {
        return throwUnsupported(type, "If you wish to display this " + type + ", use androidx.compose.foundation.Image.");
    }

    /**
     * Never returns: it always throws an IllegalArgumentException whose message joins the type and
     * the hint.
     */
    public static final Void throwUnsupported(final String type, final String hint) {
        throw new IllegalArgumentException("Unsupported type: " + type + ". " + hint);
    }
}
