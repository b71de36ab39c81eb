/*
 * A named node that can merge two lists of child nodes.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
    String getName();

    void mergeChildren(List<TreeNode> list, List<TreeNode> list2);
}
