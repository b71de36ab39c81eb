/*
 * Chooses between two cache implementations depending on whether java.lang.ClassValue can be
 * loaded. The check runs once, in the static initializer, and the result is stored in
 * CLASS_VALUE_AVAILABLE. Both factory methods then pass the caller's function unchanged to
 * whichever class that flag selects.
 */
package unnamed;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CacheFactory {
    public static final boolean CLASS_VALUE_AVAILABLE;

    static {
        Object obj;
        // Any Throwable from the lookup is caught and wrapped as a Kotlin Result failure, not
        // rethrown, so a missing class only makes the flag false.
        try {
            obj = Class.forName("java.lang.ClassValue");
        } catch (Throwable t) {
            obj = ResultKt.createFailure(t);
        }
        // A successful lookup leaves the Class object in obj, which is replaced by TRUE here, so
        // the cast below only ever sees a Boolean.
        if (!(obj instanceof Result.Failure)) {
            obj = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        CLASS_VALUE_AVAILABLE = (Boolean) (obj instanceof Result.Failure ? fallback : obj);
    }

    public static final <T> StateCache<T> createCache(Function1<? super sq2<?>, ? extends dr2<T>> compute) {
        return CLASS_VALUE_AVAILABLE ? new ScopedCache2<>(compute) : new CachedAdapterProvider<>(compute);
    }

    public static final <T> ScopedCache<T> createScopedCache(Function2<? super sq2<Object>, ? super List<? extends ScopeItem>, ? extends dr2<T>> factory) {
        return CLASS_VALUE_AVAILABLE ? new ResolverCache<>(factory) : new SynchronizedScopedCache<>(factory);
    }
}
