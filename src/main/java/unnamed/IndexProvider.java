/*
 * Declares a single method that returns an int index.
 */
package unnamed;

public interface IndexProvider {
    int getIndex();
}
