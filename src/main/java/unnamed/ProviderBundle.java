/*
 * Carries six javax.inject Providers, for the context, a coroutine scope, the member connector,
 * the publisher, the device state holder and the session manager, exactly as given. It never calls
 * get() itself, so the code that reads the bundle decides when each instance is obtained.
 */
package unnamed;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

// Group all relevant dependency providers into a single class
public final class ProviderBundle {
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<MemberConnector> memberConnectorProvider;
    public final Provider<ConfPublisher> publisherProvider;
    public final Provider<DeviceStateHolder> deviceStateProvider;
    public final Provider<ConfSessionManager> sessionManagerProvider;

    /**
     * No null checks: each argument is stored as passed, and a null provider only fails later,
     * when it is used.
     */
    public ProviderBundle(final Provider<Context> contextProvider,
                          final Provider<CoroutineScope> scopeProvider,
                          final Provider<MemberConnector> memberConnectorProvider,
                          final Provider<ConfPublisher> publisherProvider,
                          final Provider<DeviceStateHolder> deviceStateProvider,
                          final Provider<ConfSessionManager> sessionManagerProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.memberConnectorProvider = memberConnectorProvider;
        this.publisherProvider = publisherProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}
