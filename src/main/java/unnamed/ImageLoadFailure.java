/*
 * Result of a failed image load, carrying an optional drawable, the request that failed and the
 * error, with value equality over all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class ImageLoadFailure extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ImageLoadFailure(Drawable drawable, ImageRequest request, Throwable throwable) {
        super(null);
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final int hashCode() {
        int result;
        // Only the drawable is hashed null-safely, as 0; with no drawable the hash is 31 times the
        // request hash plus the throwable hash.
        if (this.drawable == null) {
            result = 0;
        } else {
            result = this.drawable.hashCode();
        }

        return (result * 31 + this.request.hashCode()) * 31 + this.throwable.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Uses the same three fields as hashCode, compared with null-safe equality, so equal
        // failures hash alike.
        if (this == o) {
            return true;
        } else if (o instanceof ImageLoadFailure) {
            ImageLoadFailure other = (ImageLoadFailure) o;
            if (Intrinsics.areEqual(this.drawable, other.drawable) && Intrinsics.areEqual(this.request, other.request) && Intrinsics.areEqual(this.throwable, other.throwable)) {
                return true;
            }
        }

        return false;
    }
}
