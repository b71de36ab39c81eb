/*
 * Supplies a value on demand; provide returns Object, not the type parameter T.
 */
package unnamed;

public interface ValueProvider2<T> {
    Object provide();
}
