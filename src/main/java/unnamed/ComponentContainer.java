/*
 * Declares lookups by class of one instance or a set, each directly or through ll4.
 */
package unnamed;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> getSet(Class<T> cls);

    <T> ll4<Set<T>> getDeferredSet(Class<T> cls);

    <T> T get(Class<T> cls);

    <T> ll4<T> getDeferred(Class<T> cls);
}
