/*
 * Exposes a height spec and a width spec through two getters.
 */
package unnamed;

public interface LayoutProvider {
    HeightSpec getHeightSpec();

    WidthSpec getWidthSpec();
}
