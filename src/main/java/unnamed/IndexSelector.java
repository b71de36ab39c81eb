/*
 * A single-method contract that maps a SelectionContext to an int index.
 */
package unnamed;

public interface IndexSelector {
    int computeIndex(SelectionContext context);
}
