/*
 * Modifier element interface with a single no-argument onChanged callback.
 */
package unnamed;

public interface ScreenListener extends Modifier2.Element2 {
    void onChanged();
}
