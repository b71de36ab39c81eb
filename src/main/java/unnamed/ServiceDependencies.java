/*
 * Holds five javax.inject providers given at construction. The constructor calls none of them, so
 * each value is produced only when a caller invokes get. The constructor's parameter order differs
 * from the order of the fields.
 */
package unnamed;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

public final class ServiceDependencies {
    /** The provider for the CoroutineScope instance */
    public final Provider<CoroutineScope> coroutineScope;
    /** The provider for the context */
    public final Provider<Context> context;
    /**
     * Field name and provided type differ: this provides SessionStarter.
     */
    public final Provider<SessionStarter> repository;
    /** The provider for the Analytics instance */
    public final Provider<Analytics> analytics;
    /**
     * Provides ConfStates.
     */
    public final Provider<ConfStates> preferences;

    public ServiceDependencies(final Provider<Context> context, final Provider<CoroutineScope> coroutineScope,
                               final Provider<SessionStarter> repository, final Provider<Analytics> analytics,
                               final Provider<ConfStates> preferences) {
        super();
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.repository = repository;
        this.analytics = analytics;
        this.preferences = preferences;
    }
}
