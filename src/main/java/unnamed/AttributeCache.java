/*
 * Reads one value from a concurrent cache keyed by descriptor: it fetches the descriptor's inner
 * map, then returns the entry stored under the fixed key bp2.a. It returns null if either lookup
 * misses.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AttributeCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap(1);

    public static final class Key2<T> {

    }

    public final Object get(yc5 descriptor) {

        Key2<Map<String, Integer>> key = bp2.a;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");

        Map map = (Map) this.cache.get(descriptor);
        Object o = null;
        if (map != null) {
            o = map.get(key);
        }
        return (o != null ? o : null);
    }
}
