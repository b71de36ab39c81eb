/*
 * OkHttp interceptor that applies per-call timeouts when the Retrofit service method behind a
 * request carries a Timeout annotation. It reads the Invocation tag Retrofit attaches to the
 * request and looks up the annotation on that method. If the annotation is present, its
 * timeInMillis becomes the connect, read and write timeout for this call only. Otherwise the
 * request proceeds with the client's defaults.
 */
package unnamed;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import retrofit2.Invocation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Objects.requireNonNull(request);
        // The tag is null for requests not built by Retrofit, and those keep the default timeouts.
        Invocation invocation = request.tag(Invocation.class);
        unnamed.Timeout timeout = null;
        if (invocation != null) {
            Method method = invocation.method();
            if (method != null) {
                timeout = method.getAnnotation(unnamed.Timeout.class);
            }
        }
        Response response;
        if (timeout != null) {
            int timeInMillis = timeout.timeInMillis();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Interceptor.Chain withConnectTimeout = realChain.withConnectTimeout(timeInMillis, unit);
            int readTimeInMillis = timeout.timeInMillis();
            // Each with...Timeout call returns an adjusted chain instead of changing the client,
            // so the override applies to this call alone. For example, timeInMillis = 5000 gives 5
            // s each for connecting, reading and writing.
            response = withConnectTimeout.withReadTimeout(readTimeInMillis, unit).withWriteTimeout(timeout.timeInMillis(), unit).proceed(request);
            Intrinsics.checkNotNullExpressionValue(response, "{\n            chain.withConnectTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .withReadTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .withWriteTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .proceed(request)\n        }");
        } else {
            response = realChain.proceed(request);
        }
        return response;
    }
}
