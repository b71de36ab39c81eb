package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Lazily builds one shared ViewerApi service and its HTTP client in static fields.
 * invalidateEndPointService clears both, so the next call rebuilds them.
 */
public final class RetrofitClientProvider {
    public static ViewerApi endPointService;
    public static gx3 okHttpClient;
    public static final RetrofitClientProvider INSTANCE = new RetrofitClientProvider();

    /**
     * Built on first use from the ApiUrls.showtimeUrl current at that moment. A later URL change
     * takes effect only after invalidateEndPointService.
     */
    public static final ViewerApi getEndPointService() {
        if (endPointService == null) {
            RetrofitClientProvider retrofitClientProvider = INSTANCE;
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
            c15.b builder = new c15.b();
            // Reuses the cached client. Invalidation must clear both fields, or the service would
            // be rebuilt on the old client.
            builder.b = retrofitClientProvider.getOkHttpClient();
            builder.a(ApiUrls.showtimeUrl);
            q75 scheduler = u75.c;
            Objects.requireNonNull(scheduler, "scheduler == null");
            i45 callAdapterFactory = new i45(scheduler);
            // Call adapter and converter factories are consulted in the order added, so i45 comes
            // before u16 and d75 before hm3.
            builder.e.add(callAdapterFactory);
            u16 secondCallAdapterFactory = new u16();
            builder.e.add(secondCallAdapterFactory);
            d75 converterFactory = new d75();
            builder.d.add(converterFactory);
            hm3 serializationConverterFactory = new hm3(km3.a(), s62.a());
            builder.d.add(serializationConverterFactory);
            endPointService = builder.b().b(ViewerApi.class);
        }
        ViewerApi service = endPointService;
        Intrinsics.checkNotNull(service);
        return service;
    }

    public static final void invalidateEndPointService() {
        // Refreshed before anything else, so this log and the rebuilt client's logging interceptor
        // both follow the new flag value.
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
        endPointService = null;
        okHttpClient = null;
    }

    /**
     * Built once. The logging interceptor is added only if debug flags were on at build time, so
     * toggling them needs invalidateEndPointService.
     */
    public final gx3 getOkHttpClient() {
        if (okHttpClient == null) {
            gx3.a okHttpClientBuilder = this.createOkHttpClientBuilder();
            AudienceHeaderInterceptor audienceHeaderInterceptor = new AudienceHeaderInterceptor();
            // The audience header interceptor is always added, and goes into a different list than
            // the debug logger.
            okHttpClientBuilder.c.add(audienceHeaderInterceptor);
            if (DebugFlags.enabled) {
                m53 loggingInterceptor = new m53();
                okHttpClientBuilder.d.add(loggingInterceptor);
            }
            okHttpClient = new gx3(okHttpClientBuilder);
        }
        gx3 client = okHttpClient;
        Intrinsics.checkNotNull(client);
        return client;
    }

    public final gx3.a createOkHttpClientBuilder() {
        // Starts from a fresh default client's builder, so no settings carry over from an earlier
        // client.
        gx3.a builder = new gx3().b();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(50L, unit);
        builder.c(60L, unit);
        builder.f = true;
        // Environment 2 keeps the default hostname verifier. Every other environment uses
        // ViewerHostnameVerifier.
        if (NetworkUtil.getEnvironment() != 2) {
            ViewerHostnameVerifier hostnameVerifier = ViewerHostnameVerifier.INSTANCE;
            // Changing the verifier invalidates the cached route state.
            if (!Intrinsics.areEqual(hostnameVerifier, builder.u)) {
                builder.D = null;
            }
            builder.u = hostnameVerifier;
        }
        return builder;
    }
}
