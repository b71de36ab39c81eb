package unnamed;

import android.content.Context;

/**
 * Holds providers, not instances, for each dependency.
 */
public final class ServiceDependencies {
    /** The provider for the CoroutineScope instance */
    public final DependencyProvider2<CoroutineScope2> coroutineScope;
    /** The provider for the context */
    public final DependencyProvider2<Context> context;
    /**
     * Provider for the SessionStarter, kept under the name repository.
     */
    public final DependencyProvider2<SessionStarter> repository;
    /** The provider for the Analytics instance */
    public final DependencyProvider2<Analytics> analytics;
    /**
     * Provider for ConfStates, kept under the name preferences.
     */
    public final DependencyProvider2<ConfStates> preferences;

    /**
     * Arguments come in the order context, scope, repository, analytics, preferences, which
     * differs from the field order.
     */
    public ServiceDependencies(final DependencyProvider2<Context> context, final DependencyProvider2<CoroutineScope2> coroutineScope,
                               final DependencyProvider2<SessionStarter> repository, final DependencyProvider2<Analytics> analytics,
                               final DependencyProvider2<ConfStates> preferences) {
        super();
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.repository = repository;
        this.analytics = analytics;
        this.preferences = preferences;
    }
}
