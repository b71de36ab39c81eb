/*
 * Builds a cache key for a Uri: android.resource Uris get the current night-mode bits appended, so
 * light and dark variants of one resource get separate keys; any other scheme keys on the Uri text
 * alone.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A {@link Keyer} for {@code android.resource} {@link Uri}s.
 */
public final class AndroidResourceKeyer implements Keyer {
    @Override
    public final String a(Object data, ImageRequestOptions options) {
        String key;
        Uri uri = (Uri) data;
        // Only this scheme gets the suffix; a device in night mode, for example, yields the Uri
        // text followed by "-32".
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            Configuration configuration = options.context.getResources().getConfiguration();
            StringBuilder builder = new StringBuilder();
            builder.append(uri);
            builder.append('-');
            Bitmap.Config[] configs = ImageUtils.a;
            // Night mode bits of the UI mode.
            builder.append(configuration.uiMode & 48);
            key = builder.toString();
        } else {
            key = uri.toString();
        }
        return key;
    }
}
