/*
 * Callback with one method, called with no arguments when an action happens.
 */
package unnamed;

public interface ActionCallback2 {

    void onAction();

}
