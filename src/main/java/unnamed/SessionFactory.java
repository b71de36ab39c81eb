/*
 * Builds a remote peer connection from the per-call plugin type, a long identifier and a session
 * repository, plus five dependencies. The dependencies are fetched from their providers on every
 * create call, not when the factory is constructed, so each connection gets whatever the providers
 * supply at that moment.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class SessionFactory implements RemotePeerConnectionImpl.RemotePeerConnectionFactory {
    public final ProviderHolder dependencies;

    public SessionFactory(ProviderHolder providerHolder) {
        this.dependencies = providerHolder;
    }

    @Override
    public final RemotePeerConnectionImpl create(PluginType pluginType, long j, SessionRepository sessionRepository) {
        ProviderHolder providerHolder = this.dependencies;
        SessionHost sessionHost = providerHolder.sessionHostProvider.get();
        RtcConfigurationFactory.Factory factory = providerHolder.rtcConfigurationProvider.get();
        SdpObserverClient.ConnectionFactory connectionFactory = providerHolder.connectionFactoryProvider.get();
        VideoSinkHelper.Factory factory2 = providerHolder.videoSinkProvider.get();
        CoroutineScope coroutineScope2 = providerHolder.scopeProvider.get();
        return new RemotePeerConnectionImpl(sessionHost, pluginType, j, sessionRepository, factory, connectionFactory, factory2, coroutineScope2);
    }
}
