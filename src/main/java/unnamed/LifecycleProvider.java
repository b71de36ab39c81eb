/*
 * A singleton that returns the one shared SharedLifecycle.LIFECYCLE to every caller.
 */
package unnamed;

public final class LifecycleProvider implements LifecycleHolder {
    public static final LifecycleProvider INSTANCE = new LifecycleProvider();

    @Override
    public final androidx.lifecycle.e getLifecycle() {
        return SharedLifecycle.LIFECYCLE;
    }
}
