/*
 * Something that exposes a text label and whether it is enabled.
 */
package unnamed;

public interface ToggleableLabel {

    String getLabel();

    boolean isEnabled();
}
