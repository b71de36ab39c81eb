/*
 * Callback that receives a boolean on or off state through onToggled.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean enabled);
}
