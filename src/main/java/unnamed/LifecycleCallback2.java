/*
 * Callback with start and finish notifications, generic in R.
 */
package unnamed;

public interface LifecycleCallback2<R> {

    void onStart();

    void onFinish();

}
