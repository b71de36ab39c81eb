/*
 * Contract for a named object that accepts a FieldWriter as listener.
 */
package unnamed;

public interface Registrable {
    String getName();

    void setListener(FieldWriter writer);
}
