package unnamed;

import com.zoho.showtime.viewer.util.api.ApiUrls;

import dagger.internal.Factory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the TalkAccessApi service of the remote presentation graph: a Retrofit on the app's
 * base URL and HTTP client (with its audience headers), Gson for the access models and RxJava for
 * the monitoring upload.
 */
public final class TalkAccessApiModule implements Factory<TalkAccessApi> {

    public static final class Holder {
        public static final TalkAccessApiModule INSTANCE = new TalkAccessApiModule();
    }

    @Override
    public final TalkAccessApi get() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.showtimeUrl)
                .client(RetrofitClientProvider.INSTANCE.getOkHttpClient())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TalkAccessApi.class);
    }
}
