/*
 * Supplies a label and a description, both as strings.
 */
package unnamed;

public interface LabeledPair {
    String getDescription();

    String getLabel();
}
