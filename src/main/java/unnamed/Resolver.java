/*
 * Produces a value of type T from a component container.
 */
package unnamed;

public interface Resolver<T> {
    T resolve(ComponentContainer componentContainer);
}
