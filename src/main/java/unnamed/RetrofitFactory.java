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
        // The base URL comes from the app's string resource. Retrofit's baseUrl throws on a
        // malformed value, so a bad resource fails here.
        builder.baseUrl(DeviceInfoKt.getStringResource(AppDependencies.INSTANCE.getAppContext(), "apptics_base_url"));
        builder.client((OkHttpClient) AppDependencies.httpClient$delegate.getValue());
        Retrofit retrofit = builder.build();

        return retrofit;
    }
}
