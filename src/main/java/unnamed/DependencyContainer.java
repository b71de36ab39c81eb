package unnamed;

/**
 * Holds eight providers. Six come from the constructor, and providerC and providerH always use
 * fixed Holder singletons.
 */
public final class DependencyContainer {
    public final DependencyProvider2<MessageRepository> providerD;
    public final DependencyProvider2<ConferenceSession> providerE;
    public final DependencyProvider2<RemoteMemberImpl.Factory> providerF;
    public final DependencyProvider2<RemotePeerConnectionImpl.RemotePeerConnectionFactory> providerG;
    public final DependencyProvider2<InitConnectionEvent> providerB;
    public final DependencyProvider2<PluginType> providerC;
    public final DependencyProvider2<CoroutineScope2> providerH;
    public final DependencyProvider2<SessionHost> appProvider;

    public DependencyContainer(DependencyProvider2<SessionHost> dependencyProvider2, DependencyProvider2<InitConnectionEvent> dependencyProvider22, DependencyProvider2<MessageRepository> dependencyProvider23, DependencyProvider2<ConferenceSession> dependencyProvider24, DependencyProvider2<RemoteMemberImpl.Factory> dependencyProvider25, DependencyProvider2<RemotePeerConnectionImpl.RemotePeerConnectionFactory> dependencyProvider26) {
        // These two singletons are not parameters, so callers cannot substitute providerC or
        // providerH.
        MainNavigator mainNavigator = MainNavigator.Holder.INSTANCE;
        ProvidedGetter providedGetter = ProvidedGetter.Holder.INSTANCE;
        // Parameters map in order: the first goes to appProvider, the second to providerB, and the
        // third to sixth to providerD to providerG.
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
