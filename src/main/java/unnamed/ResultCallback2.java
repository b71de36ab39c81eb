/*
 * Single-method callback that takes a CallbackResult and returns nothing.
 */
package unnamed;

public interface ResultCallback2 {
    void accept(CallbackResult result);
}
