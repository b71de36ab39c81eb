/*
 * Builds RemoteConnectionImpl instances from one string plus eight values taken from the providers
 * of a shared DependencyContainer.
 */
package unnamed;

public final class InstanceFactory implements RemoteConnectionImpl.RemoteConnectionFactory {
    public final DependencyContainer providers;

    @Override
    public RemoteConnectionImpl create(String str) {
        // Every provider is read again on each call, so each connection gets whatever value that
        // provider returns at that moment.
        DependencyContainer dependencyContainer = this.providers;
        // The caller's string goes in as the third constructor argument, between providerB and
        // providerC.
        return new RemoteConnectionImpl(
                dependencyContainer.appProvider.get(), dependencyContainer.providerB.get(), str, dependencyContainer.providerC.get(),
                dependencyContainer.providerD.get(), dependencyContainer.providerE.get(), dependencyContainer.providerF.get(),
                dependencyContainer.providerG.get(), dependencyContainer.providerH.get()
        );
    }

    public InstanceFactory(
            DependencyContainer dependencyContainer
    ) {
        this.providers = dependencyContainer;
    }
}
