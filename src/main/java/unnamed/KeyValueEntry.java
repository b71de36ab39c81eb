/*
 * Entry type that exposes an il4 key typed by T and a value of type T.
 */
package unnamed;

public interface KeyValueEntry<T> extends ol3.b {
    il4<T> getKey();

    T getValue();
}
