/*
 * Coroutine body that fetches a session's recordings list as JSON and parses it into a
 * RecordingsResponse. invokeSuspend builds the URL from the activity's custom domain or the
 * default server URL and runs a blocking OkHttp call. It decodes a successful body with Moshi. A
 * non-success status returns null. When DebugFlags.enabled is set, the error body is first logged
 * to analytics. Exceptions other than CancellationException are reported and also give null.
 * create and invoke each build a new instance bound to the same activity and the given scope.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import com.squareup.moshi.Moshi;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.zoho.showtime.viewer.activity.VideoPlayerActivity;
import com.zoho.showtime.viewer.model.broadcast.recordings.RecordingsResponse;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.VideoPlayerActivity$getRecordingData$2", f = "VideoPlayerActivity.kt", l =
        {}, m = "invokeSuspend")
public final class RecordingDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final VideoPlayerActivity activity;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecordingDataLoader loader = new RecordingDataLoader(this.activity, (Continuation) continuation);
        loader.scope = obj;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        RecordingDataLoader loader = new RecordingDataLoader(this.activity, continuation);
        loader.scope = coroutineScope;
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.scope;
            VideoPlayerActivity activity = this.activity;
            Uri.Builder builder;
            // With a custom domain, only its scheme and encoded authority are kept, with https
            // used when the URL has no scheme. Any path on the custom URL is dropped.
            if (activity.getCustomDomainUrl() != null) {
                Uri uri = Uri.parse(activity.getCustomDomainUrl());
                Uri.Builder baseBuilder = new Uri.Builder();
                String scheme = uri.getScheme();
                builder = baseBuilder.scheme(scheme == null ? "https" : scheme).encodedAuthority(uri.getEncodedAuthority());
            } else {
                String serverUrl = ApiUrls.showtimeUrl;
                Intrinsics.checkNotNullExpressionValue(serverUrl, "showtimeServerUrl");
                Uri uri = Uri.parse(serverUrl);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                // The default server URL keeps its own path, and the fixed segments below are
                // appended after it.
                builder = uri.buildUpon();
            }
            Uri.Builder viewerBuilder = builder.appendPath("showtime").appendPath("api").appendPath("v4")
                    .appendPath("viewer");
            // A null value from getZaid skips that segment, so the JSON file name follows the
            // viewer segment directly.
            String portalPath = ViewerSessionManager.INSTANCE.getZaid();
            String url = (portalPath != null ? viewerBuilder.appendPath(portalPath) : viewerBuilder)
                    .appendPath("recordings.json")
                    .appendQueryParameter("talkId", activity.getSessionId()).build().toString();
            RecordingsResponse recordingsResponse = null;
            if (url == null) {
                return null;
            }
            Response response;
            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                // execute blocks the calling thread until the response arrives or the call fails.
                response = RetrofitClientProvider.INSTANCE.getOkHttpClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    // The finally closes the response on every success path, including a null body
                    // and a Moshi parse failure. The outer catch then reports that failure and
                    // returns null.
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            BufferedSource source = body.source();
                            if (source != null) {
                                return new Moshi.Builder().build().adapter(RecordingsResponse.class)
                                        .fromJson(source);
                            }
                        }
                        return null;
                    } finally {
                        response.close();
                    }
                }
                // Without the debug flag, a non-success response is closed and null returned. With
                // the flag, control falls through to log the body.
                if (!DebugFlags.enabled) {
                    response.close();
                    return recordingsResponse;
                }
            } catch (Exception e) {
                // Cancellation is rethrown so the coroutine can be cancelled, instead of being
                // reported as an error.
                if (e instanceof CancellationException) {
                    throw e;
                }
                ErrorReporter.report(e);
                return recordingsResponse;
            }
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // An unset analytics property throws here. The surrounding catch swallows it,
                    // so logging is skipped and null is still returned.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag pairs the scope's simple class name with its identity hash. An absent
                // body is logged as an empty string.
                String tag = scope.getClass().getSimpleName() + ":" + System.identityHashCode(scope);
                ResponseBody body = response.body();
                String bodyText;
                if (body != null) {
                    bodyText = body.string();
                } else {
                    bodyText = null;
                }
                analytics.logFailure(tag, bodyText == null ? "" : bodyText);
            } catch (Exception e) {
                // Failures while reporting the error response are ignored.
            }
            return recordingsResponse;
        } catch (Throwable throwable) {
            // Any throwable, including a checked one, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    public RecordingDataLoader(VideoPlayerActivity videoPlayerActivity, Continuation<? super RecordingDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = videoPlayerActivity;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
