/*
 * Gives access to an androidx lifecycle object through getLifecycle.
 */
package unnamed;

public interface LifecycleHolder {
    androidx.lifecycle.e getLifecycle();
}
