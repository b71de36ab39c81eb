/*
 * Builds the OkHttpClient that RetrofitFactory reads from httpClient$delegate. The timeout
 * interceptor is added before the logging interceptor, and OkHttp runs application interceptors in
 * the order they were added.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new TimeoutInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }
}
