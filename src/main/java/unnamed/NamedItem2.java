/*
 * Contract for an item that exposes a title and a subtitle string.
 */
package unnamed;

public interface NamedItem2 {
    String getSubtitle();

    String getTitle();
}
