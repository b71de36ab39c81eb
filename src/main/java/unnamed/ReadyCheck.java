/*
 * Single-method contract for asking whether something is ready.
 */
package unnamed;

public interface ReadyCheck {
    boolean isReady();
}
