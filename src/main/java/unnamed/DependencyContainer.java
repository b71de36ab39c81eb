/*
 * Bundles Provider references for session and peer-connection dependencies so they can be obtained
 * lazily later. Six providers come from the caller. The PluginType and CoroutineScope providers
 * are fixed to MainNavigator.Holder.INSTANCE and ProvidedGetter.Holder.INSTANCE.
 */
package unnamed;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DependencyContainer {
    public final Provider<MessageRepository> providerD;
    public final Provider<ConferenceSession> providerE;
    public final Provider<RemoteMemberImpl.Factory> providerF;
    public final Provider<RemotePeerConnectionImpl.RemotePeerConnectionFactory> providerG;
    public final Provider<InitConnectionEvent> providerB;
    public final Provider<PluginType> providerC;
    public final Provider<CoroutineScope> providerH;
    public final Provider<SessionHost> appProvider;

    /**
     * Argument order differs from field order. The third and fourth arguments go to providerD and
     * providerE, while providerC always receives the MainNavigator holder.
     */
    public DependencyContainer(Provider<SessionHost> dependencyProvider2, Provider<InitConnectionEvent> dependencyProvider22, Provider<MessageRepository> dependencyProvider23, Provider<ConferenceSession> dependencyProvider24, Provider<RemoteMemberImpl.Factory> dependencyProvider25, Provider<RemotePeerConnectionImpl.RemotePeerConnectionFactory> dependencyProvider26) {
        MainNavigator mainNavigator = MainNavigator.Holder.INSTANCE;
        ProvidedGetter providedGetter = ProvidedGetter.Holder.INSTANCE;
        this.appProvider = dependencyProvider2;
        this.providerB = dependencyProvider22;
        this.providerC = mainNavigator;
        this.providerD = dependencyProvider23;
        this.providerE = dependencyProvider24;
        this.providerF = dependencyProvider25;
        this.providerG = dependencyProvider26;
        this.providerH = providedGetter;
    }
}
