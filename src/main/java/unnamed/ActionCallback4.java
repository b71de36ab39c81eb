/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionCallback4<S> {
    void perform();
}
