/*
 * Screen-share callback that can also supply its semantics configuration.
 */
package unnamed;

public interface SettingsProvider extends ElementChain.ScreenShareCallback {
    SemanticsConfig getSettings();
}
