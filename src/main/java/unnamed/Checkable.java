/*
 * Declares a single boolean check, isValid, for implementers.
 */
package unnamed;

public interface Checkable {
    boolean isValid();
}
