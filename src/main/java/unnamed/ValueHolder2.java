/*
 * ValueSource that exposes its current value through getValue.
 */
package unnamed;

public interface ValueHolder2<T> extends ValueSource<T> {
    T getValue();
}
