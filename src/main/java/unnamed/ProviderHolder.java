/*
 * Holds the dependency providers needed to build viewer sessions and their connections. Four
 * providers are passed in, and the coroutine scope provider is always the shared
 * SingleThreadScopeProvider instance.
 */
package unnamed;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderHolder {
  public final Provider<StreamSession.Factory> streamSessionFactoryProvider;
  public final Provider<SessionHost> sessionHostProvider;
  public final Provider<RemoteConnection.ConnectionFactory> connectionFactoryProvider;
  public final Provider<ViewerSession.Factory> viewerSessionFactoryProvider;
  public final Provider<CoroutineScope> scopeProvider;

  /**
   * The parameter order differs from the field order: the session host provider comes first,
   * before the stream session factory.
   */
  public ProviderHolder(Provider<SessionHost> sessionHostProvider,
      Provider<StreamSession.Factory> streamSessionFactoryProvider,
      Provider<RemoteConnection.ConnectionFactory> connectionFactoryProvider,
      Provider<ViewerSession.Factory> viewerSessionFactoryProvider) {
    // The scope cannot be injected, so every holder shares this single instance, which must itself
    // be a Provider of CoroutineScope to fit the field.
    SingleThreadScopeProvider scope = SingleThreadScopeProvider.SingletonHolder.INSTANCE;
    this.sessionHostProvider = sessionHostProvider;
    this.streamSessionFactoryProvider = streamSessionFactoryProvider;
    this.connectionFactoryProvider = connectionFactoryProvider;
    this.viewerSessionFactoryProvider = viewerSessionFactoryProvider;
    this.scopeProvider = scope;
  }
}
