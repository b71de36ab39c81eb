package unnamed;

import android.content.Context;

// Group all relevant dependency providers into a single class
public final class ProviderBundle {
    public final DependencyProvider2<Context> contextProvider;
    public final DependencyProvider2<CoroutineScope2> scopeProvider;
    public final DependencyProvider2<LocalMemberConnector> memberConnectorProvider;
    public final DependencyProvider2<ConfPublisher> publisherProvider;
    public final DependencyProvider2<DeviceStateHolder> deviceStateProvider;
    public final DependencyProvider2<ConfSessionManager> sessionManagerProvider;

    /**
     * Providers are stored as given and none is invoked here, so construction builds no
     * dependency. Each is resolved only when a caller asks its provider.
     */
    public ProviderBundle(final DependencyProvider2<Context> contextProvider,
                          final DependencyProvider2<CoroutineScope2> scopeProvider,
                          final DependencyProvider2<LocalMemberConnector> memberConnectorProvider,
                          final DependencyProvider2<ConfPublisher> publisherProvider,
                          final DependencyProvider2<DeviceStateHolder> deviceStateProvider,
                          final DependencyProvider2<ConfSessionManager> sessionManagerProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.memberConnectorProvider = memberConnectorProvider;
        this.publisherProvider = publisherProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}
