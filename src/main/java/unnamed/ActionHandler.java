/*
 * Single-method callback contract: an implementer runs its action when perform() is called.
 */
package unnamed;

public interface ActionHandler {
    void perform();
}
