/*
 * Single-method interface that returns a value of type T when asked, taking no arguments.
 */
package unnamed;

public interface ValueSupplier2<T> {
    T get();
}
