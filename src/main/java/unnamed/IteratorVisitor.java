/*
 * Callback handed a ListIterator over tree nodes to visit them.
 */
package unnamed;

import java.util.ListIterator;

public interface IteratorVisitor {
    void visit(ListIterator<TreeNode> listIterator);
}
