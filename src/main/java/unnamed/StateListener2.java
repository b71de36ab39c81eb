/*
 * Start, stop and destroy callbacks, none of which take arguments.
 */
package unnamed;

public interface StateListener2 {

    void onStart();

    void onStop();

    void onDestroy();
}
