/*
 * Glide model loader that serves media-store image URIs as thumbnail InputStreams. The factory
 * builds one loader per Context. handles accepts media-store URIs whose path segments don't
 * include "video", and buildLoadData turns down any request larger than 512×384 or with a
 * MIN_VALUE dimension. Data is loaded by a ThumbnailFetcher that queries through the context's
 * ContentResolver.
 */
package unnamed;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static final class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new MediaStoreUriLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }

    public MediaStoreUriLoader(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application context is kept rather than the given one, so the loader does not hold
        // onto a shorter-lived context.
        this.context = applicationContext;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        Uri mediaUri = uri;
        // Only thumbnail-sized requests are served from the media store.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        // The cache key is built from the URI alone, so every accepted size shares it.
        ModelKey sourceKey = new ModelKey(mediaUri);
        Context context2 = this.context;
        return new ModelLoader.LoadData<>(sourceKey, ThumbnailFetcher.buildImageFetcher(context2, mediaUri, new ThumbnailFetcher.ImageQuery(context2.getContentResolver())));
    }

    @Override
    public boolean handles(Uri uri) {
        Uri mediaUri = uri;
        if (!MediaStoreUris.isMediaStoreUri(mediaUri) || mediaUri.getPathSegments().contains("video")) {
            return false;
        }
        return true;
    }
}
