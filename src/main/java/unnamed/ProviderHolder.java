package unnamed;

/**
 * Groups the session-related providers. The scope provider is always the shared single-thread
 * instance and is never passed in.
 */
public final class ProviderHolder {
  public final DependencyProvider2<StreamSession.Factory> streamSessionFactoryProvider;
  public final DependencyProvider2<SessionHost> sessionHostProvider;
  public final DependencyProvider2<RemoteConnection.ConnectionFactory> connectionFactoryProvider;
  public final DependencyProvider2<ViewerSession.Factory> viewerSessionFactoryProvider;
  public final DependencyProvider2<CoroutineScope2> scopeProvider;

  /**
   * The parameter order differs from the field order: the session host comes first here.
   */
  public ProviderHolder(DependencyProvider2<SessionHost> sessionHostProvider,
      DependencyProvider2<StreamSession.Factory> streamSessionFactoryProvider,
      DependencyProvider2<RemoteConnection.ConnectionFactory> connectionFactoryProvider,
      DependencyProvider2<ViewerSession.Factory> viewerSessionFactoryProvider) {
    SingleThreadScopeProvider scope = SingleThreadScopeProvider.SingletonHolder.INSTANCE;
    this.sessionHostProvider = sessionHostProvider;
    this.streamSessionFactoryProvider = streamSessionFactoryProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
    this.viewerSessionFactoryProvider = viewerSessionFactoryProvider;
    this.scopeProvider = scope;
  }
}
