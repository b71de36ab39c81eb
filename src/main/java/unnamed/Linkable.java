/*
 * Declares a single method that links this object to another Linkable.
 */
package unnamed;

public interface Linkable {
    void link(Linkable linkable);
}
