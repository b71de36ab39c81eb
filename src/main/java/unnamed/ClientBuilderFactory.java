/*
 * Builds an AuthServiceClient for the API client framework, passing every argument through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends ApiSpec.ClientBuilder {
   @Override
   public final ApiSpec.Client createClient(Context context, Looper looper, AccountAuthRequest request, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
      // options must be an AuthApi.Options; any other type throws ClassCastException here.
      AuthApi.Options authOptions = (AuthApi.Options) options;
      return new AuthServiceClient(context, looper, request, authOptions, callbacks, failedListener);
   }
}
