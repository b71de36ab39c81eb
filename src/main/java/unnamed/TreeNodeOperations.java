/*
 * Contract for a node with a settable parent that can swap one child for another and return a wt5.
 */
package unnamed;

public interface TreeNodeOperations {
  void setParent(wt5 newParent);

  wt5 getParent();

  wt5 replace(wt5 oldChild, wt5 newChild, wt5 appliedChild);
}
