/*
 * Contract that reports three flags about a toggle: active, available and loading.
 */
package unnamed;

public interface ToggleState {
    boolean isActive();

    boolean isAvailable();

    boolean isLoading();
}
