/*
 * Creates one StreamingRemoteConnectionImpl for each channel id. On every create call it takes
 * each dependency from its provider and passes it with the channel id to the constructor.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class SessionFactory2 implements StreamingRemoteConnectionImpl.StreamingRemoteConnectionFactory {
    public final StreamingConnectionProviders dependencies;

    public SessionFactory2(StreamingConnectionProviders dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final StreamingRemoteConnectionImpl create(String channelId) {
        StreamingConnectionProviders d = dependencies;
        // Each provider is queried on every call. Whether connections share an instance is decided
        // by the provider itself.
        SessionHost mediator = d.mediatorProvider.get();
        InitConnectionEvent initEvent = d.initEventProvider.get();
        PluginType pluginType = d.pluginTypeProvider.get();
        ConnectionSettings settings = d.settingsProvider.get();
        ConferenceSession session = d.sessionProvider.get();
        RemoteMemberImpl.Factory memberFactory = d.memberFactoryProvider.get();
        RemotePeerConnectionImpl.RemotePeerConnectionFactory peerFactory = d.peerFactoryProvider.get();
        CoroutineScope scope = d.scopeProvider.get();
        // The argument order must match the constructor, with channelId in third place between
        // initEvent and pluginType.
        return new StreamingRemoteConnectionImpl(mediator, initEvent, channelId, pluginType, settings, session, memberFactory, peerFactory, scope);
    }
}
