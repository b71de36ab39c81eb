/*
 * Image fetcher that opens an app asset whose path is built from the Uri's path segments after the
 * first one. The opened stream is wrapped as an image source together with a MIME type taken from
 * the path. The nested Factory creates a fetcher only for Uris that ImageUtils.d accepts and
 * returns null for all others.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;
import okio.Okio;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link Fetcher} that reads files from the app's assets.
 */
public final class UriFetcher implements Fetcher {
    public final Uri uri;
    public final ImageRequestOptions options;

    @Override
    public final Object a(Continuation<? super FetchResult> continuation) {
        try {
            AssetManager assets = options.context.getAssets();
            List<String> pathSegments = uri.getPathSegments();
            Intrinsics.checkNotNullParameter(pathSegments, "<this>");
            // The first segment is skipped; for segments root, img, a.png, the list used for the
            // path is img, a.png.
            int size = uri.getPathSegments().size();
            int size2 = size - 1;
            List list;
            // Zero or one segment gives an empty list, exactly two segments go through the
            // single-element branch, and longer lists are copied from index 1 on.
            if (size2 <= 0) {
                list = EmptyList.o;
            } else if (size2 == 1) {
                list = StdlibUtils.t((Object) CollectionUtils.f0(pathSegments));
            } else {
                ArrayList<String> arrayList = new ArrayList<>(size2);
                // RandomAccess lists are read by index; others are walked with an iterator from
                // index 1, which avoids repeated linear get calls.
                if (pathSegments instanceof RandomAccess) {
                    int size3 = pathSegments.size();
                    for (int i = 1; i < size3; i++) {
                        arrayList.add(pathSegments.get(i));
                    }
                } else {
                    ListIterator<String> listIterator = pathSegments.listIterator(1);
                    while (listIterator.hasNext()) {
                        arrayList.add(listIterator.next());
                    }
                }
                list = arrayList;
            }
            String path = CollectionUtils.e0(list, "/", null, null, null, 62);
            BufferedSource bufferedSource = Okio.b(Okio.f(assets.open(path)));
            Context context = options.context;
            // Throws NullPointerException when the Uri has no last segment, before any source is
            // built.
            Intrinsics.checkNotNull(uri.getLastPathSegment());
            MediaCloseable source = ImageSources.s(bufferedSource, context, new AssetMetadata());
            String mimeType = ImageUtils.b(MimeTypeMap.getSingleton(), path);
            return new SourceResult(source, mimeType, 3);
        } catch (Throwable e) {
            // Any failure, such as an IOException for a missing asset, is rethrown with its
            // original type even though a() declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Factory implements Fetcher.Factory<Uri> {
        @Override
        public final Fetcher a(Uri uri, ImageRequestOptions options) {
            // Returns null for every Uri the check rejects.
            if (ImageUtils.d(uri)) {
                return new UriFetcher(uri, options);
            } else {
                return null;
            }
        }
    }

    public UriFetcher(Uri uri, ImageRequestOptions options) {
        this.uri = uri;
        this.options = options;
    }
}
