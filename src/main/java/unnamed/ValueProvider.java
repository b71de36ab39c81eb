/*
 * Supplies a single value of unspecified type on request.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
