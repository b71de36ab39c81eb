/*
 * Generic read-only access to a single value of type T.
 */
package unnamed;

public interface ValueHolder<T> {
    T getValue();
}
