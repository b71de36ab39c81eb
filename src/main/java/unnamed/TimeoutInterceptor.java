package unnamed;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.coroutines.AwaitKt;
import okio.Timeout;
import retrofit2.Invocation;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Reflection;

public final class TimeoutInterceptor implements ResponseHandler {
    @Override // unnamed.ResponseHandler
    public final Response execute(RequestBuilder chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        Request request = realChain.request;
        Objects.requireNonNull(request);
        KClass<Object> java = Reflection.getOrCreateKotlinClass(Object.class);
        AwaitKt.javaObjectType(java).cast(request.tags.get(java));
        // The timeout comes from @Timeout on the invoked method, read through the Invocation tag.
        // Without the tag or the annotation, the chain defaults apply.
        Invocation invocation = (Invocation) request.tag();
        Timeout timeout = null;
        if (invocation != null) {
            Method method = invocation.method;
            if (method != null) {
                timeout = method.getAnnotation(Timeout.class);
            }
        }
        Response response;
        if (timeout != null) {
            int timeInMillis = timeout.timeInMillis();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The same millisecond value is applied to connect, read and write. Example:
            // timeInMillis 5000 gives five seconds for each.
            RequestBuilder withConnectTimeout = realChain.withConnectTimeout(timeInMillis);
            int readTimeInMillis = timeout.timeInMillis();
            response = ((RealChain) withConnectTimeout).withReadTimeout(readTimeInMillis).withWriteTimeout(timeout.timeInMillis()).send(request);
            Intrinsics.checkNotNullExpressionValue(response, "{\n            chain.withConnectTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .withReadTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .withWriteTimeout(timeoutAnnotation.timeInMillis, TimeUnit.MILLISECONDS)\n                .proceed(request)\n        }");
        } else {
            response = realChain.send(request);
        }
        return response;
    }
}
