package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory extends Lambda implements Function0 {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from the app's string resource, unless the core preferences set
        // another server. Retrofit's baseUrl throws on a malformed value, so a bad resource fails here.
        String baseUrl = AppDependencies.INSTANCE.getCorePreference().getString("apptics_base_url", null);
        builder.baseUrl(baseUrl != null ? baseUrl : DeviceInfoKt.getStringResource(AppDependencies.INSTANCE.getAppContext(), "apptics_base_url"));
        builder.client((OkHttpClient) AppDependencies.httpClient$delegate.getValue());
        return builder.build();
    }
}
