/*
 * Deprecated interface that extends LifecycleHolder and declares getLifecycle returning
 * androidx.lifecycle.g.
 */
package unnamed;

@Deprecated
public interface LifecycleBindingComponent extends LifecycleHolder {

    public abstract androidx.lifecycle.g getLifecycle();
}
