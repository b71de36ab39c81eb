/*
 * Modifier element type that adds a single onCleared callback for implementers.
 */
package unnamed;

public interface LifecycleAware extends Modifier.Element {

    void onCleared();
}
