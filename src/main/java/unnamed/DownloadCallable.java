/*
 * Runs one of two jobs, chosen by $kind. Kind 0 builds a player from a Context and two strings,
 * and any other kind fetches a PDF over HTTP. The download path looks up a stored record by the
 * file's absolute path and builds a request with the given headers and an optional Range header.
 * It then executes the request, reports the elapsed time to analytics, and returns the response
 * paired with the stored record.
 */
package unnamed;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.zoho.showtime.viewer.room.ViewerDataBase;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable {
    /**
     * Chooses the branch in call; the three untyped fields are cast to different types for each
     * kind, so callers must pass values that match it.
     */
    public final int $kind;
    public final Object $tmp0;
    public final String $tmp1;
    public final Object $tmp2;

    public DownloadCallable(Object obj, String str, Object obj2, int i) {
        this.$kind = i;
        this.$tmp0 = obj;
        this.$tmp1 = str;
        this.$tmp2 = obj2;
    }

    @Override
    public final Object call() {
        switch (this.$kind) {
            case 0:
                return PlayerFactory.create((Context) this.$tmp0, this.$tmp1, (String) this.$tmp2);
            default:
                File file = (File) this.$tmp0;
                String url = this.$tmp1;
                Map headers = (Map) this.$tmp2;
                PdfDownloadManager manager = PdfDownloadManager.INSTANCE;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(headers, "$headers");
                // Taken before the database lookup, so the reported time covers the lookup, the
                // request building and the execution.
                long currentTimeMillis = System.currentTimeMillis();
                DownloadingDataDao store = ViewerDataBase.Companion.getInstance().getDownloadingDataDao();
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                // Null when nothing is stored for this path; the request then has no Range header,
                // and the returned pair holds null.
                DownloadingDataEntity cached = store.findByUri(absolutePath);
                Request.a builder = new Request.a();
                builder.i(url);
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    builder.a((String) entry.getKey(), (String) entry.getValue());
                }
                // Resume a partial download from the stored length.
                if (cached != null) {
                    // The value is "bytes=", then the stored readLength, then '-', so a readLength
                    // of 1024 asks for everything from byte 1024 onward.
                    builder.a("Range", StringBuilderAppends.appendAndBuild(Strings.builder("bytes="), cached.readLength, '-'));
                }
                Request request = new Request(builder);
                HttpClientHolder holder = HttpClientHolder.INSTANCE;
                HttpResponse response = ((ApiCall) ((HttpClient) HttpClientHolder.clientLazy.getValue()).newCall(request)).execute();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                PdfDownloadManager logOwner = PdfDownloadManager.INSTANCE;
                // The debug log sits in a try block, so a missing analytics instance is swallowed
                // here but not in the tracking step below.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics != null) {
                            analytics.logDebug(PdfDownloadManager.class.getSimpleName() + ":" + System.identityHashCode(logOwner), "Download took " + elapsed + " ms");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception unused) {
                    }
                }
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 != null) {
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("time", ExtensionUtilsKt.formatDuration(elapsed));
                    analytics2.trackEvent("VPdfDownload-ApiSuccess", MapFactory.mapOf(pairs));
                    return new Pair<>(response, cached);
                }
                // Reached when analytics is null; this throws, so no pair is returned even though
                // the request has already run.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
        }
    }
}
