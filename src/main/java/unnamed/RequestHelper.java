/*
 * Builds and synchronously runs HTTP requests described by an ApiExecutor and returns the status
 * code and body text as a pair. execute reads the payload, timeout and headers, makes a client
 * that uses one timeout for connect, read and write, calls buildRequest, and runs the call on the
 * calling thread. Failures become fixed result pairs, and in debug builds the request and the
 * final result are logged under a per-request id. The JSON media type is parsed once, when the
 * class loads, and is shared by all requests.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class RequestHelper {
    /**
     * Shared instance through which callers reach buildRequest and execute.
     */
    public static final Requester requester = new Requester();
    public static final MediaType jsonMediaType;

    static {
        MediaType mediaType = null;
        try {
            mediaType = MediaTypeParser.parse("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // an unparsable type leaves the media type null
        }
        jsonMediaType = mediaType;
    }

    public static final class Requester {
        /**
         * The method is a 1-based code: 1, 3 and 4 build a request without a body, 2 sends
         * requestData as a JSON body, 0 throws NullPointerException and any other value throws
         * NoBranchMatchedException.
         */
        public final HttpRequest buildRequest(String requestId, String url, int method, String requestData, boolean log, String tag, String... headers) {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(url);
            // The header varargs are copied into a new array and passed on to HttpHeaders.of.
            builder.headers(HttpHeaders.Companion.of(Arrays.copyOf(headers, headers.length)));
            // 0 stands for a missing method
            if (method == 0) {
                throw new NullPointerException();
            }
            // For example, method 1 gives ordinal 0 and skips straight to the bodiless build
            // below, while method 5 gives ordinal 4 and throws.
            int ordinal = method - 1;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // only this method sends the request data as a JSON body
                    if (requestData != null) {
                        // chooseCharset returns the charset to encode with and the media type to
                        // send, as a pair.
                        ValuePair charsetAndType = MediaTypeCharsets.chooseCharset(RequestHelper.jsonMediaType);
                        Charset charset = (Charset) charsetAndType.first;
                        MediaType mediaType = (MediaType) charsetAndType.second;
                        byte[] bytes = requestData.getBytes(charset);
                        Intrinsics.checkExpressionValueIsNotNull(bytes, "this as java.lang.String).getBytes(charset)");
                        int length = bytes.length;
                        // Checks that offset 0 and the full byte count lie within the array before
                        // the body is created over those bytes.
                        RangeChecks.checkOffsetAndCount(bytes.length, 0, length);
                        RequestBody body = RequestBody.create(bytes, mediaType, 0, length);
                        // The data is logged only when debug logging is on and the caller asked
                        // for logging.
                        if (DebugConfig.enabled && log) {
                            Log.i(logTag(tag), "Http-" + requestId + " :: RequestData = " + requestData);
                        }
                        builder.method(HttpMethodNames.nameOf(method), body);
                        return new HttpRequest(builder);
                    }
                    // Method 2 with null data is still sent, but with no body.
                    builder.method(HttpMethodNames.nameOf(method), null);
                    return new HttpRequest(builder);
                }
                if (ordinal != 2 && ordinal != 3) {
                    throw new NoBranchMatchedException();
                }
            }
            builder.method(HttpMethodNames.nameOf(method), null);
            return new HttpRequest(builder);
        }

        /**
         * Result pairs: the HTTP code with the body text (null if there is no body or it cannot be
         * read); 1 with the exception message for connection or I/O failures; (-1, null) for any
         * other exception.
         */
        public final ValuePair<Integer, String> execute(ApiExecutor apiExecutor) {
            Intrinsics.checkParameterIsNotNull(apiExecutor, "apiExecutor");
            RequestPayload payload = apiExecutor.requestData;
            String requestData = payload != null ? payload.serialize() : null;
            ValuePair<Integer, String> result = new ValuePair<>(-1, null);
            // The id runs from 0 to 99998 and only tags this request's log lines, so two requests
            // can share an id.
            String requestId = String.valueOf(new Random().nextInt(99999));
            try {
                Integer timeout = apiExecutor.timeoutSeconds;
                // Without a configured timeout, each of the three timeouts is 300 seconds.
                long seconds = timeout != null ? timeout.intValue() : 300;
                HttpClient.Builder clientBuilder = new HttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.readTimeout(seconds, unit);
                clientBuilder.writeTimeout(seconds, unit);
                clientBuilder.connectTimeout(seconds, unit);
                clientBuilder.retryOnConnectionFailure = true;
                HttpClient client = new HttpClient(clientBuilder);
                String[] headers = apiExecutor.headers;
                HttpRequest request = buildRequest(requestId, apiExecutor.url, apiExecutor.method, requestData,
                        apiExecutor.log, apiExecutor.tag, Arrays.copyOf(headers, headers.length));
                if (DebugConfig.enabled && apiExecutor.log) {
                    Log.i(logTag(apiExecutor.tag), "Http-" + requestId + " :: Request = " + request);
                }
                // Blocks the calling thread until the response arrives or an exception is thrown.
                HttpResponse response = ((HttpCall) client.newCall(request)).execute();
                ResponseBody body = response.payload.body();
                String responseText = null;
                if (body != null) {
                    try {
                        responseText = body.string();
                    } catch (IOException e) {
                        // A failed body read is logged, but the status code is still returned,
                        // with null text.
                        ErrorLogger.logException(e, true);
                    }
                }
                result = new ValuePair<>(response.code, responseText);
            } catch (ConnectException e) {
                result = new ValuePair<>(1, e.getMessage());
                ErrorLogger.logException(e, true);
            } catch (IOException e) {
                result = new ValuePair<>(1, e.getMessage());
                ErrorLogger.logException(e, true);
            } catch (Exception e) {
                ErrorLogger.logException(e, true);
            } finally {
                // Runs on every path, so the logged pair is always the one returned.
                if (DebugConfig.enabled && apiExecutor.log) {
                    Log.i(logTag(apiExecutor.tag), "Http-" + requestId + " :: Response = " + result);
                }
            }
            return result;
        }

        /**
         * Builds a tag such as "Requester-api" from the class name and the given tag, or uses this
         * Requester's identity hash when the tag is null.
         */
        private String logTag(Object tag) {
            return Requester.class.getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag);
        }
    }
}
