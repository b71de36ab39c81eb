/*
 * Lifecycle callbacks that do nothing on start, stop or destroy.
 */
package unnamed;

public final class EmptyCallbacks implements LifecycleCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
