package unnamed;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import android.content.Context;
import android.os.Looper;

/**
 * GoogleApi client for the "DynamicLinks.API" service, built with no options and the default
 * settings.
 */
public final class DynamicLinksClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api.AbstractClientBuilder CLIENT_FACTORY;
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey gVar = new Api.ClientKey<>();
        CLIENT_FACTORY = new Api.AbstractClientBuilder() {
            @Override
            public final Api.Client buildClient(Context context, Looper looper, AccountAuthRequest accountAuthRequest, Object obj, GoogleApiClient.ConnectionCallbacks bVar, GoogleApiClient.OnConnectionFailedListener cVar) {
                // Each connection gets a new DynamicLinksClient2 built from the context, looper,
                // account request and the two callbacks. The Object options argument is dropped.
                return new DynamicLinksClient2(context, looper, accountAuthRequest, bVar, cVar);
            }
        };
        API = new Api<>("DynamicLinks.API", CLIENT_FACTORY, gVar);
    }

    public DynamicLinksClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
