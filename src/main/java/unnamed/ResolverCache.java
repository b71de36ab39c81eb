/*
 * Cache of serializer lookups, keyed first by class and then by argument list. Each class gets its
 * own concurrent map from cacheByClass. On a miss the factory runs once, and its value or thrown
 * error is wrapped and stored with putIfAbsent. Later calls for the same key return the stored
 * outcome without calling the factory again.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.KSerializer;
import kotlin.reflect.KClass;

public final class ResolverCache<T> implements ScopedCache<T> {

    public final Function2<KClass<Object>, List<? extends ScopeItem>, KSerializer<T>> factory;
    public final ClassCache cacheByClass;

    public ResolverCache(Function2<? super KClass<Object>, ? super List<? extends ScopeItem>, ? extends KSerializer<T>> factory) {
        this.factory = (Function2<KClass<Object>, List<? extends ScopeItem>, KSerializer<T>>) (Function2) factory;
        this.cacheByClass = new ClassCache();
    }

    // Caches the factory's outcome, failures included, per class and argument list
    @Override
    public final Object get(KClass<Object> key, List<? extends ScopeItem> list) {
        // Selects the per-class map; lists are then compared within that map only.
        ConcurrentHashMap cache = ((TypedCache) cacheByClass.get(AwaitKt.getCacheKey(key))).cache;

        Object result = cache.get(list);
        if (result == null) {
            Object value;
            try {
                value = this.factory.invoke(key, list);
            } catch (Throwable th) {
                // The throwable is kept as a failure value rather than rethrown, so a failing key
                // keeps returning that failure.
                value = ResultKt.createFailure(th);
            }
            result = new Result<>(value);
            // If two threads miss together, both may run the factory, but the first stored result
            // wins and both return it.
            Object previous = cache.putIfAbsent(list, result);
            if (previous != null) {
                result = previous;
            }
        }
        // The returned value may be a failure object, so callers must unwrap it.
        return ((Result) result).value;
    }
}
