package unnamed;

/**
 * Builds a new MemberConnector on every get() call. Each dependency is fetched from its provider
 * at that moment rather than held.
 */
public final class SessionServicesProvider implements InstanceFactory {
   public final DependencyProvider2<Analytics> dataProvider;
   public final DependencyProvider2<PlaybackStateListener> channelProvider;
   public final DependencyProvider2<ListTransformer> transformerProvider;
   public final DependencyProvider2<ConferenceMessageSource> messageSourceProvider;
   public final DependencyProvider2<TalkState> talkStateProvider;
   public final DependencyProvider2<SharedService> sharedServiceProvider;

   public SessionServicesProvider(DependencyProvider2 dataProvider, DependencyProvider2 channelProvider, DependencyProvider2 transformerProvider, DependencyProvider2 messageSourceProvider, DependencyProvider2 talkStateProvider) {
      // The shared service is not a constructor argument. It always comes from the
      // SharedServiceProvider holder instance.
      SharedServiceProvider defaultProvider = SharedServiceProvider.Holder.INSTANCE;
      this.dataProvider = dataProvider;
      this.channelProvider = channelProvider;
      this.transformerProvider = transformerProvider;
      this.messageSourceProvider = messageSourceProvider;
      this.talkStateProvider = talkStateProvider;
      this.sharedServiceProvider = (DependencyProvider2<SharedService>)(DependencyProvider2)defaultProvider;
   }

   public Object get() {
      Analytics analytics = this.dataProvider.get();
      PlaybackStateListener playbackListener = this.channelProvider.get();
      ListTransformer transformer = this.transformerProvider.get();
      ConferenceMessageSource messageSource = this.messageSourceProvider.get();
      TalkState talkState = this.talkStateProvider.get();
      // Arguments are passed in MemberConnector's constructor order.
      SharedService sharedService = this.sharedServiceProvider.get();
      return new MemberConnector(analytics, playbackListener, transformer, messageSource, talkState, sharedService);
   }
}
