/*
 * Google Play services client for client telemetry. Loading the class builds the Api descriptor
 * from a new client key and builder. sendTelemetry wraps a request in a remote call with
 * auto-resolve off and submits it as a task.
 */
package unnamed;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import android.content.Context;

public final class TelemetryClient extends GoogleApi {
    public static final TelemetryClientBuilder CLIENT_BUILDER;
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryOptions.DEFAULT, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task sendTelemetry(TelemetryRequest telemetryRequest) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        // The call declares the single feature FnRegistry.instance, and the same array is passed
        // to the request.
        Feature[] features = builder.features = new Feature[]{FnRegistry.instance};
        builder.autoResolve = false;
        builder.remoteCall = new TelemetryRemoteCall(telemetryRequest);
        return b(2, new TaskApiRequest(builder, features, false));
    }
}
