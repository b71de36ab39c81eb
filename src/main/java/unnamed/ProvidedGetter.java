/*
 * Supplies a scope on each get call, built from a job from JobBuilders.newJob combined with the
 * shared DispatcherHolder dispatcher. Holder keeps one instance of this provider.
 */
package unnamed;
import javax.inject.Provider;

public final class ProvidedGetter implements Provider {

    @Override
    public final Object get() {
        JobHandle job = JobBuilders.newJob();
        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        return ScopeBuilders.scopeOf(ContextCombiner.Defaults.INSTANCE.combine((ContextElement) job, dispatcher));
    }

    public static final class Holder {
        public static final ProvidedGetter INSTANCE = new ProvidedGetter();
    }
}
