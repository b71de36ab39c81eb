/*
 * Builds one session's object graph from the shared and WebRTC components plus the session id,
 * connection event and conference session, then exposes two connection factories. The constructor
 * wraps each input value with Provider.of and passes those providers into factory objects, which
 * are wrapped in turn. Order matters: each factory takes providers created on earlier lines, so
 * the stream, room and EGL providers must exist before the video renderer factory, and that
 * factory must exist before the two connection factories. After construction the fields are only
 * read, by the two getters.
 */
package unnamed;

public final class AppComponentImpl implements AppComponent {
   public SessionProvider eventBus;
   public Provider sessionProvider;
   public Provider contextProvider;
   public Provider networkProvider;
   public Provider videoProvider;
   public Provider streamProvider;
   public ClockProvider clockSource;
   public Provider sessionFactory;
   public Provider preferenceProvider;
   public Provider roomProvider;
   public Provider eglProvider;
   public Provider viewModelFactory;
   public MediaEngine mediaEngine;

   public AppComponentImpl(SharedComponent sharedComponent, WebRtcComponent webRtcComponent, Long sessionId, InitConnectionEvent initConnectionEvent, ConferenceSession session) {
      // The connection event and session id are wrapped first, because the session provider, media
      // engine and room factory below all take these providers.
      this.contextProvider = (Provider)Provider.of(initConnectionEvent);
      Supplier sessionIdSupplier = Provider.of(sessionId);
      this.sessionProvider = (Provider)sessionIdSupplier;
      ClockSource clock = ClockSource.Holder.INSTANCE;
      // The clock comes from a shared holder instance, so the event bus and media engine built
      // here are given the same clock.
      this.eventBus = new SessionProvider(sessionIdSupplier, sharedComponent.injector, clock);
      this.preferenceProvider = (Provider)Provider.of(session);
      this.mediaEngine = new MediaEngine(this.sessionProvider, sharedComponent.injector, clock);
      SocketFactoryProvider socketFactoryProvider = new SocketFactoryProvider(sharedComponent.injector, this.mediaEngine, ProvidedGetter.Holder.INSTANCE);
      this.networkProvider = (Provider)Provider.of(new SocketFactoryProviderImpl(socketFactoryProvider));
      ValuePair valuePair = new ValuePair(sharedComponent.injector, this.contextProvider);
      this.roomProvider = (Provider)Provider.of(new ValuePairFactory(valuePair));
      StreamFactory streamFactory = new StreamFactory(sharedComponent.injector, sharedComponent.streamDependency);
      this.streamProvider = (Provider)Provider.of(new StreamFactoryImpl(streamFactory));
      EglProviderFactory eglProviderFactory = new EglProviderFactory(webRtcComponent.eglBaseSource);
      Supplier eglSupplier = Provider.of(new EglProviderFactoryImpl(eglProviderFactory));
      this.eglProvider = (Provider)eglSupplier;
      // This step takes the room, stream and EGL providers, so all three must already be assigned.
      PeerVideoRendererFactory rendererFactory = new PeerVideoRendererFactory(sharedComponent.injector, this.roomProvider, this.streamProvider, eglSupplier);
      Supplier videoSupplier = Provider.of(new PeerVideoRendererFactoryImpl(rendererFactory));
      this.videoProvider = (Provider)videoSupplier;
      // The plain connection factory gets the event bus, the conference session, the socket
      // factory and the video renderer supplier. The streaming factory below gets the clock
      // provider in place of the event bus.
      ProviderHolder providerHolder = new ProviderHolder(sharedComponent.injector, this.contextProvider, this.eventBus, this.preferenceProvider, this.networkProvider, videoSupplier);
      this.viewModelFactory = (Provider)Provider.of(new RemoteConnectionFactoryImpl(providerHolder));
      // The clock provider is stored in clockSource and also passed straight into the streaming
      // holder on the next line.
      ClockProvider clockProvider = this.clockSource = new ClockProvider(this.sessionProvider, sharedComponent.injector, TimeSource.Holder.INSTANCE, 1);
      StreamingProviderHolder streamingProviderHolder = new StreamingProviderHolder(sharedComponent.injector, this.contextProvider, clockProvider, this.preferenceProvider, this.networkProvider, this.videoProvider);
      this.sessionFactory = (Provider)Provider.of(new StreamingRemoteConnectionFactoryImpl(streamingProviderHolder));
   }

   @Override
   public final RemoteConnection.Factory getSessionFactory() {
      // Returns the RemoteConnection.Factory kept in the viewModelFactory field, read through its
      // instance field.
      return (RemoteConnection.Factory)this.viewModelFactory.instance;
   }

   @Override
   public final StreamingRemoteConnection.Factory getViewModelFactory() {
      // Returns the StreamingRemoteConnection.Factory kept in the sessionFactory field.
      return (StreamingRemoteConnection.Factory)this.sessionFactory.instance;
   }
}
