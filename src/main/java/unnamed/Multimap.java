/*
 * Map from each key to a collection of values, exposed through asMap.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface Multimap<K, V> {
    Map<K, Collection<V>> asMap();
}
