/*
 * OkHttp interceptor that logs calls to logcat under one tag when the apptics_show_logs string
 * resource parses as true. It logs the request line, the headers and the body, then the response
 * body; otherwise it simply forwards the request. Errors while logging the request are swallowed,
 * so the call still goes ahead. Errors while logging the response are printed, and the response is
 * still returned. A failure of the call itself is rethrown.
 */
package unnamed;
import okhttp3.Response;
import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Protocol;
import okio.Buffer;
import okio.BufferedSource;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain requestBuilder) throws IOException {
        // parseBoolean is true only for "true" in any letter case, so any other resource value
        // turns logging off.
        if (!Boolean.parseBoolean(DeviceInfoKt.getStringResource(AppDependencies.INSTANCE.getAppContext(), "apptics_show_logs"))) {
            Interceptor.Chain realChain = requestBuilder;
            return realChain.proceed(realChain.request());
        }
        Interceptor.Chain realChain = requestBuilder;
        Request request = realChain.request();
        Connection connection2 = realChain.connection();
        try {
            RequestBody body = request.body();
            StringBuilder append = new StringBuilder().append("--> ").append(request.method()).append(' ').append(request.url());
            String str = "";
            // connection() can be null, for example in application interceptors, and then the
            // protocol suffix is left off.
            if (connection2 != null) {
                Connection realConnection = connection2;
                Protocol protocol = realConnection.protocol();
                Intrinsics.checkNotNull(protocol);
                str = Intrinsics.stringPlus(" ", protocol);
            }
            String sb = append.append(str).toString();
            if (body != null) {
                // For example, a 42-byte body adds " (42-byte body)" to the line, and a body of
                // unknown length shows -1.
                sb = sb + " (" + body.contentLength() + "-byte body)";
            }
            Log.d("Apptics Network Call", sb);
            Headers headers = request.headers();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                Log.d("Apptics Network Call", headers.name(i) + " : " + headers.value(i));
            }
            if (body == null) {
                Log.d("Apptics Network Call", Intrinsics.stringPlus("---> REQUEST END ", request.method()));
            } else {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                MediaType contentType = body.contentType();
                // The charset comes from the Content-Type parameter and falls back to UTF-8 when
                // there is no content type or no charset.
                Charset parameterCharset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
                if (parameterCharset == null) {
                    parameterCharset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(parameterCharset, "UTF_8");
                }
                Log.d("Apptics Network Call", Intrinsics.stringPlus("Body: \n ", buffer.readString(parameterCharset)));
                Log.d("Apptics Network Call", Intrinsics.stringPlus("---> REQUEST END ", request.method()));
            }
        } catch (Exception unused) {
        }
        try {
            // The same request is sent even if logging it failed above.
            Response send = realChain.proceed(request);
            try {
                ResponseBody body2 = send.body();
                Intrinsics.checkNotNull(body2);
                BufferedSource source = body2.source();
                // Buffers the whole response body so it can be read here without taking bytes from
                // the caller.
                source.request(Long.MAX_VALUE);
                Buffer buffer2 = source.getBuffer();
                MediaType contentType2 = body2.contentType();
                Charset parameterCharset2 = contentType2 == null ? null : contentType2.charset(StandardCharsets.UTF_8);
                if (parameterCharset2 == null) {
                    parameterCharset2 = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(parameterCharset2, "UTF_8");
                }
                // Only a declared length of 0 is skipped, so an unknown length of -1 is still
                // logged.
                if (body2.contentLength() != 0) {
                    // Reading from a clone leaves the source buffer intact for whoever consumes
                    // the response.
                    Log.d("Apptics Network Call", buffer2.clone().readString(parameterCharset2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return send;
        } catch (Exception e2) {
            e2.printStackTrace();
            // Rethrown after printing, so the caller still receives the original failure.
            throw e2;
        }
    }
}
