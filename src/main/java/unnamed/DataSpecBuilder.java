/*
 * Builds a DataSpec for a segment. The URI is the params' relative path resolved against baseUrl,
 * the byte range comes from the params' start and length, and the flags are passed through.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class DataSpecBuilder {
    public static DataSpec build(Representation representation, String baseUrl, UrlParams params, int flags) {
        Map<String, String> headers = Collections.<String, String>emptyMap();
        Uri uri = Uri.parse(UrlUtils.resolve(baseUrl, params.relativePath));

        long position = params.start;
        long length = params.length;

        String cacheKey = representation.getCacheKey();
        // When the representation has no cache key, the key is the relative path resolved against
        // the first segment's URL, so the segment list must then be non-empty.
        String customCacheKey = cacheKey != null ? cacheKey : Uri.parse(UrlUtils.resolve(representation.segments.get(0).url, params.relativePath)).toString();

        if (uri != null) {
            return new DataSpec(uri, 0, 1, null, headers, position, length, customCacheKey, flags, null);
        }
        throw new IllegalStateException("The uri must be set.");
    }
}
