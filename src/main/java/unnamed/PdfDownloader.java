/*
 * Writes a successful HTTP download to a file while recording per-chunk progress in the viewer
 * database, and turns an unsuccessful response into an exception. invoke receives the response
 * paired with an optional earlier progress entity; counts continue from that entity, and the file
 * is opened for appending. After the copy it logs timings when debug flags are on and sends a
 * download-success analytics event with duration and size. It then deletes the file's progress row
 * and returns the File. Any throwable, checked or not, leaves unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import okhttp3.Response;
import okhttp3.MediaType;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okhttp3.Request;
import kotlin.io.CloseableKt;
import retrofit2.HttpException;

import com.zoho.showtime.viewer.room.ViewerDataBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import okhttp3.ResponseBody;

public final class PdfDownloader extends Lambda implements Function1 {
    /**
     * Destination file. Its absolute path keys the progress rows written during the copy and
     * removed at the end.
     */
    public final File file;
    public final MaterialFileManager owner;

    public PdfDownloader(File file) {
        super(1);
        this.owner = MaterialFileManager.INSTANCE;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The whole body sits in one try so that checked exceptions such as IOException can leave
        // invoke, which declares none.
        try {
            Pair pair = (Pair) obj;
            Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            Response apiResponse = (Response) pair.getFirst();
            // Null when there is no earlier progress. Both the total and the starting count then
            // come from the response.
            DownloadingDataEntity fileProgress = (DownloadingDataEntity) pair.getSecond();
            long startTime = System.currentTimeMillis();
            if (!apiResponse.isSuccessful()) {
                ResponseBody errorBody = apiResponse.body();
                // A failed response without a body produces a plain Exception carrying only the
                // status code.
                if (errorBody == null) {
                    throw new Exception("Network call failed with code: " + apiResponse.code());
                }
                int code = apiResponse.code();
                // A failure with a body and a status below 400, for example a 3xx, gets
                // IllegalArgumentException instead of HttpException.
                if (!(code >= 400)) {
                    throw new IllegalArgumentException("code < 400: " + code);
                }
                // Builds a raw okhttp response to pair with the error body: an empty body of the
                // same content type, the real code, a fixed message, HTTP/1.1 and a localhost
                // request. This lets retrofit2.Response.error wrap the error body, so the
                // HttpException carries the code.
                Response.Builder builder = new Response.Builder();
                MediaType contentType = errorBody.contentType();
                long contentLength = errorBody.contentLength();
                builder.body(ResponseBody.create(contentType, new byte[0]));
                builder.code(code);
                builder.message("Response.error()");
                builder.protocol(Protocol.HTTP_1_1);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("http://localhost/");
                builder.request(requestBuilder.build());
                throw new HttpException(retrofit2.Response.error(errorBody, builder.build()));
            }
            ViewerDataBase.Companion companion = ViewerDataBase.Companion;
            DownloadingDataDao sessionUserDao = companion.getInstance().getDownloadingDataDao();
            ResponseBody responseBody = apiResponse.body();
            Unit result = null;
            if (responseBody != null) {
                InputStream byteStream = responseBody.byteStream();
                if (byteStream != null) {
                    File file = this.file;
                    Throwable streamError = null;
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // The true flag opens the file in append mode, so new bytes go after any
                        // existing content instead of overwriting it.
                        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                        Throwable outputError = null;
                        try {
                            // With an earlier entity, its recorded total and read length are
                            // reused. Otherwise the total is the body's content length, which
                            // okhttp reports as -1 when unknown, and counting starts at 0.
                            long totalBytes = fileProgress != null ? fileProgress.contentLength : responseBody.contentLength();
                            long bytesCopied = fileProgress != null ? fileProgress.readLength : 0L;
                            byte[] buffer = new byte[8192];
                            int read = byteStream.read(buffer);
                            while (read >= 0) {
                                fileOutputStream.write(buffer, 0, read);
                                bytesCopied += read;
                                MaterialFileManager downloadOwner = MaterialFileManager.INSTANCE;
                                if (DebugFlags.enabled) {
                                    try {
                                        Analytics analytics = AppGlobals.analytics;
                                        if (analytics == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                            throw null;
                                        }
                                        String tag = MaterialFileManager.class.getSimpleName() + ":"
                                                + System.identityHashCode(downloadOwner);
                                        // Float division, so a total of 0 yields infinity or NaN
                                        // rather than an exception. For example, 4096 of 16384
                                        // bytes gives 25.0.
                                        float progress = (float) bytesCopied / totalBytes * 100.0f;
                                        analytics.logDebug(tag, "reading bytes " + bytesCopied + ", progress: " + progress);
                                    } catch (Exception e) {
                                        // debug logging failures are ignored
                                    }
                                }
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
                                // A progress row is written for every 8 KB chunk, keyed by
                                // absolute path and holding the running count and the total.
                                DownloadingDataEntity progressEntry = new DownloadingDataEntity(absolutePath, bytesCopied, totalBytes);
                                Intrinsics.checkNotNullParameter(sessionUserDao, "<this>");
                                DownloadingDataDao progressDao = sessionUserDao;
                                // When insert returns -1, the same entity is written with update
                                // instead.
                                if (progressDao.insert(progressEntry) == -1L) {
                                    progressDao.update(progressEntry);
                                }
                                read = byteStream.read(buffer);
                            }
                            // Set only after the stream has been fully copied. It stays null when
                            // the body or its stream is null.
                            result = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            outputError = throwable;
                            throw throwable;
                        } finally {
                            // closeFinally closes the stream. If the copy failed, a close error is
                            // added to the original as suppressed instead of replacing it.
                            CloseableKt.closeFinally(fileOutputStream, outputError);
                        }
                    } catch (Throwable throwable) {
                        streamError = throwable;
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(byteStream, streamError);
                    }
                }
            }
            MaterialFileManager owner = this.owner;
            // A missing body is only logged in debug mode; the method still tracks success,
            // removes the progress row and returns the file.
            if (result == null && DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(owner.getClass().getSimpleName() + ":" + System.identityHashCode(owner), "Bytes are empty");
                } catch (Exception e) {
                    // debug logging failures are ignored
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            MaterialFileManager downloadOwner = MaterialFileManager.INSTANCE;
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(MaterialFileManager.class.getSimpleName() + ":" + System.identityHashCode(downloadOwner), "File copy took " + elapsed + " ms");
                } catch (Exception e) {
                    // debug logging failures are ignored
                }
            }
            // Unlike the debug logging, this lookup is not caught. If analytics was never set,
            // invoke throws here after the copy, before the progress row is removed.
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("time", ExtensionUtilsKt.formatDuration(elapsed));
            pairs[1] = new Pair("size", ExtensionUtilsKt.formatFileSize(this.file.length()));
            analytics.trackEvent("VPdfDownload-DownloadSuccess", MapsKt.mapOf(pairs));
            String absolutePath = this.file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            // The progress row is deleted only on this path; a failure during the copy leaves the
            // last row in place.
            sessionUserDao.remove(absolutePath);
            return this.file;
        } catch (Throwable throwable) {
            // The helper always throws, so this throw statement only ends the method for Java's
            // flow checks.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin original does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the throwable is thrown exactly as received.
        throw (T) throwable;
    }
}
