/*
 * Image fetcher that turns a drawable into a fetch result. Vector drawables are rasterised using
 * the request's options, and any other drawable passes through unchanged. The nested Factory
 * builds one fetcher per drawable and options pair.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class DrawableFetcher implements ImageFetcher {
    public final Drawable drawable;
    public final ImageRequestOptions options;

    public DrawableFetcher(Drawable drawable, ImageRequestOptions options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        Drawable drawable = this.drawable;
        Bitmap.Config[] configArr = BitmapConfigs.VALID_CONFIGS;
        boolean isVector = true;
        if (!((drawable instanceof VectorDrawable) || (drawable instanceof ScalableVectorDrawable))) {
            isVector = false;
        }
        // Vector drawables are rasterised to a bitmap for the requested options.
        if (isVector) {
            ImageRequestOptions options = this.options;
            // Config, transformation, sample size and hardware permission all come from the
            // request options; the bitmap is wrapped with the context's resources so the
            // BitmapDrawable takes that context's density.
            Bitmap bitmap = DrawableConversions.toBitmap(drawable, options.config, options.transformation, options.sampleSize, options.allowHardware);
            Resources resources = this.options.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        }
        // The flag records whether the result was rasterised from a vector; a non-vector drawable
        // is returned as given.
        return new DrawableState(drawable, isVector, 2);
    }

    public static final class Factory implements ImageFetcher.Factory<Drawable> {
        @Override
        public final ImageFetcher create(Object obj, ImageRequestOptions imageRequestOptions) {
            // The cast throws ClassCastException if the data is not a Drawable.
            Drawable drawable = (Drawable) obj;
            return new DrawableFetcher(drawable, imageRequestOptions);
        }
    }
}
