/*
 * Contract for registering and unregistering handlers of Integer results.
 */
package unnamed;

public interface IntListener {
    void onAdd(ResultListener2<Integer> handler);

    void onRemove(ResultListener2<Integer> handler);
}
