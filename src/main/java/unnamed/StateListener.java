/*
 * Receives start, stop and destroy lifecycle callbacks.
 */
package unnamed;

public interface StateListener {
    void onDestroy();

    void onStart();

    void onStop();
}
