/*
 * Component that, at construction, builds an EglBase provider and three di2 providers, each fed by
 * dependencies.injector. The getters return the value held in a provider's o field, cast to a
 * factory type. The media and stats factories are instead created on each call from dependencies
 * and this component.
 */
package unnamed;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import org.webrtc.EglBase;

public final class WebRtcComponent implements PeerSignalingComponent {
    public final WebRtcComponent self;
    public final SharedComponent dependencies;
    public Provider<EglBase> eglBaseProvider;
    public di2 peerConnectionManagerProvider;
    public di2 channelManagerProvider;
    public di2 mediaChannelProvider;

    public WebRtcComponent(SharedComponent dependencies) {
        this.self = this;
        this.dependencies = dependencies;
        // DoubleCheck.provider memoises the first instance, so the component shares one EglBase.
        Provider eglBaseProvider = DoubleCheck.provider(EglBaseSupplier.InstanceHolder.INSTANCE);
        this.eglBaseProvider = eglBaseProvider;
        di2 injector = dependencies.injector;
        RendererFactoryInput rendererFactoryInput = new RendererFactoryInput(injector, eglBaseProvider);
        // The renderer-factory provider is stored as peerConnectionManagerProvider and is what
        // getNetworkMonitor returns.
        di2 rendererFactory = (di2) di2.a(new SurfaceRendererFactory(rendererFactoryInput));
        this.peerConnectionManagerProvider = rendererFactory;

        di2 injector2 = dependencies.injector;
        // The same ProvidedGetter instance is given to both presenter inputs.
        ProvidedGetter providedGetter = ProvidedGetter.Holder.INSTANCE;
        PresenterAccessFactoryInput presenterAccessFactoryInput = new PresenterAccessFactoryInput(injector2, providedGetter);
        di2 presenterAccessFactory = (di2) di2.a(new PresenterAccessFactory(presenterAccessFactoryInput));
        this.channelManagerProvider = presenterAccessFactory;

        di2 injector3 = dependencies.injector;
        MemberStatusEvent memberStatusEvent = new MemberStatusEvent(injector3, providedGetter);
        di2 presenterFactory = (di2) di2.a(new PresenterFactory(memberStatusEvent));
        this.mediaChannelProvider = presenterFactory;
    }

    @Override
    public final ChannelManager.ChannelManagerFactory getConnectionFactory() {
        // The cast throws ClassCastException if o holds another type.
        return (ChannelManager.ChannelManagerFactory) channelManagerProvider.o;
    }

    @Override
    public final MediaStreamComponent.Factory getMediaFactory() {
        // A new ProviderPair is returned on every call and is never cached.
        return new ProviderPair(dependencies, self);
    }

    @Override
    public final MediaChannelImpl.Factory getSignalingClient() {
        return (MediaChannelImpl.Factory) mediaChannelProvider.o;
    }

    @Override
    public final PeerConnectionManager.PeerConnectionManagerFactory getNetworkMonitor() {
        return (PeerConnectionManager.PeerConnectionManagerFactory) peerConnectionManagerProvider.o;
    }

    @Override
    public final StatsComponent.Factory getStatsCollector() {
        // Like getMediaFactory, this builds a fresh object from the shared dependencies and this
        // component.
        return new SessionBinding(dependencies, self);
    }
}
