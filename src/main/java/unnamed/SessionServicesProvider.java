/*
 * Factory that builds a new MemberConnectorImpl on each call to get, using five injected providers
 * plus the shared holder instance from SharedServiceProvider. Each call fetches every dependency
 * from its provider in constructor-argument order. Whether connectors share instances therefore
 * depends on how those providers are scoped.
 */
package unnamed;
import javax.inject.Provider;

public final class SessionServicesProvider implements InstanceFactory {
   public final Provider<Analytics> dataProvider;
   public final Provider<PlaybackStateListener> channelProvider;
   public final Provider<ListTransformer> transformerProvider;
   public final Provider<ConferenceMessageSource> messageSourceProvider;
   public final Provider<TalkState> talkStateProvider;
   public final Provider<SharedService> sharedServiceProvider;

   public SessionServicesProvider(Provider dataProvider, Provider channelProvider, Provider transformerProvider, Provider messageSourceProvider, Provider talkStateProvider) {
      // The sixth provider is not injected: it is always the holder singleton, cast to a Provider
      // of SharedService.
      SharedServiceProvider defaultProvider = SharedServiceProvider.Holder.INSTANCE;
      this.dataProvider = dataProvider;
      this.channelProvider = channelProvider;
      this.transformerProvider = transformerProvider;
      this.messageSourceProvider = messageSourceProvider;
      this.talkStateProvider = talkStateProvider;
      this.sharedServiceProvider = (Provider<SharedService>)(Provider)defaultProvider;
   }

   public Object get() {
      Analytics analytics = this.dataProvider.get();
      PlaybackStateListener playbackListener = this.channelProvider.get();
      ListTransformer transformer = this.transformerProvider.get();
      ConferenceMessageSource messageSource = this.messageSourceProvider.get();
      TalkState talkState = this.talkStateProvider.get();
      SharedService sharedService = this.sharedServiceProvider.get();
      return new MemberConnectorImpl(analytics, playbackListener, transformer, messageSource, talkState, sharedService);
   }
}
