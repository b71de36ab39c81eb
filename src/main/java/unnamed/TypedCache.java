/*
 * Concurrent map from a list of scope items to a cached result wrapping a value. Keys match by
 * list equality, so a key list changed after insertion can no longer be found.
 */
package unnamed;
import unnamed.boxed.Result;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TypedCache<T> {

    public final ConcurrentHashMap<List<ScopeItem>, Result<CachedValue<T>>> cache = new ConcurrentHashMap<>();
}
