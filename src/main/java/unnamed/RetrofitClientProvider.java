/*
 * Lazily builds and caches, in static fields, one Retrofit ViewerApi service and the OkHttpClient
 * beneath it. getEndPointService builds the client through getOkHttpClient on first use.
 * invalidateEndPointService clears both fields, so the next call rebuilds them with the current
 * base URL and debug flags. getInstance and invalidateEndPointService2 are plain aliases.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClientProvider {
    /**
     * Stays null until first use and again after invalidateEndPointService. Every getter call
     * reads it.
     */
    public static ViewerApi endPointService;
    public static OkHttpClient okHttpClient;
    public static final RetrofitClientProvider INSTANCE = new RetrofitClientProvider();

    public static final ViewerApi getEndPointService() {
        if (endPointService == null) {
            RetrofitClientProvider retrofitClientProvider = INSTANCE;
            // The log is guarded by try/catch. Even the exception thrown when analytics is unset
            // is swallowed.
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.log(RetrofitClientProvider.class.getSimpleName() + ":" + System.identityHashCode(retrofitClientProvider),
                            "creating endPointService with baseUrl: " + ApiUrls.showtimeUrl);
                } catch (Exception e) {
                    // Debug logging must not break client creation.
                }
            }
            retrofitClientProvider = INSTANCE;
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(retrofitClientProvider.getOkHttpClient());
            // Retrofit rejects a base URL that does not end in a slash, so one is appended.
            builder.baseUrl(ApiUrls.showtimeUrl + "/");
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler == null");
            // Calls made through the service are subscribed on the io scheduler unless the caller
            // chooses otherwise.
            RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
            builder.addCallAdapterFactory(callAdapterFactory);
            // The models are read with the app's Gson, as ApiUrls.parseResponse reads them.
            builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.INSTANCE.getGson()));
            endPointService = builder.build().create(ViewerApi.class);
        }
        ViewerApi service = endPointService;
        // The field was just filled if it was empty, so this check passes unless another thread
        // cleared it in between.
        Intrinsics.checkNotNull(service);
        return service;
    }

    public static final void invalidateEndPointService() {
        // The flags are refreshed before they are read, so both this log and the next client's
        // logging interceptor follow the current setting.
        DebugFlags.refresh();
        RetrofitClientProvider retrofitClientProvider = INSTANCE;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(RetrofitClientProvider.class.getSimpleName() + ":" + System.identityHashCode(retrofitClientProvider),
                        "invalidateEndPointService() called");
            } catch (Exception e) {
                // Debug logging must not break invalidation.
            }
        }
        // Both fields are cleared together. A new service therefore never reuses an old client.
        endPointService = null;
        okHttpClient = null;
    }

    public static void invalidateEndPointService2() {
        invalidateEndPointService();
    }

    public static ViewerApi getInstance() {
        return getEndPointService();
    }

    public final OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder okHttpClientBuilder = this.createOkHttpClientBuilder();
            AudienceHeaderInterceptor audienceHeaderInterceptor = new AudienceHeaderInterceptor();
            // Added as an application interceptor, so it runs once per call, before any retry or
            // redirect.
            okHttpClientBuilder.addInterceptor(audienceHeaderInterceptor);
            if (DebugFlags.enabled) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // As a network interceptor at BODY level, it logs headers and bodies of every
                // request and response on the wire, and only while debug flags are on.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor);
            }
            okHttpClient = okHttpClientBuilder.build();
        }
        OkHttpClient client = okHttpClient;
        Intrinsics.checkNotNull(client);
        return client;
    }

    public final OkHttpClient.Builder createOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The connect timeout is 50 seconds and the read timeout is 60. Other timeouts keep
        // OkHttp's defaults.
        builder.connectTimeout(50L, unit);
        builder.readTimeout(60L, unit);
        builder.retryOnConnectionFailure(true);
        // When getEnvironment returns anything other than 2, ViewerHostnameVerifier replaces the
        // default hostname check.
        if (NetworkUtil.getEnvironment() != 2) {
            ViewerHostnameVerifier hostnameVerifier = ViewerHostnameVerifier.INSTANCE;
            builder.hostnameVerifier(hostnameVerifier);
        }
        return builder;
    }
}
