/*
 * Supplies an Observable stream of values of type T.
 */
package unnamed;

public interface FlowProvider<T> {
    Observable<T> flow();
}
