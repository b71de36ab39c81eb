/*
 * Sorted set of nodes ordered by NodeComparator. Adding or removing a node requires that the node
 * be attached; otherwise the call throws IllegalStateException with the message "Check failed."
 * and leaves the set unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NodeSet {
    public final ValueHolder lazy = LazyValues.create(3, LinkedHashMapFactory.INSTANCE);
    public final NodeComparator comparator = new NodeComparator();
    public final ComparatorTreeSet<Node> nodeSet = new ComparatorTreeSet<>(comparator);

    public final void add(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }

        nodeSet.add(node);
    }

    public final boolean remove(Node node) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }

        // Returns whether a node matching under the comparator was present and removed.
        return nodeSet.remove(node);
    }

    public final boolean isEmpty() {
        return nodeSet.isEmpty();
    }

    @Override
    public final String toString() {
        String string = nodeSet.toString();
        Intrinsics.checkNotNullExpressionValue(string, "set.toString()");
        return string;
    }
}
