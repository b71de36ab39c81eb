/*
 * Builds RemoteMemberImpl instances from a stream info event and a data sink, filling its other
 * three dependencies from the held providers.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderFactory implements RemoteMemberImpl.Factory {
    public final SocketFactoryProvider providers;

    public ProviderFactory(SocketFactoryProvider socketFactoryProvider) {
        this.providers = socketFactoryProvider;
    }

    @Override
    public final RemoteMemberImpl create(StreamInfoEvent streamInfoEvent, SessionDataSink sessionDataSink) {
        SocketFactoryProvider socketFactoryProvider = this.providers;
        // Each create calls get on all three providers, so a new member receives whatever those
        // providers return at that moment.
        return new RemoteMemberImpl((SessionHost) socketFactoryProvider.plainFactory.get(), streamInfoEvent, sessionDataSink, (PresenterDataSource) socketFactoryProvider.sslSocketFactory.get(), (CoroutineScope) socketFactoryProvider.sslContext.get());
    }
}
