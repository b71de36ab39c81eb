/*
 * Batches notifications about changed modifier-local values. invalidateNode queues the layout node
 * that owns an element node together with the changed key. scheduleInvalidations registers one
 * end-of-apply listener with the owner. When that listener runs, it drains three queues. For each
 * attached entry it walks down the modifier chain and collects the consumers that read the key.
 * Then it calls onReadValuesChanged once per collected node. Of the three queues, only
 * pendingDrawNodes is filled by the code here.
 */
package unnamed
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

import java.util.HashSet

class NodeInvalidator(
    val owner: Owner
) {
    /**
     * This is true from registration until the listener runs, so repeated calls in the same apply
     * pass add only one listener.
     */
    var scheduled = false

    val pendingNodes = MutableVector<Pair<ElementNode, ModifierLocal<*>>>(arrayOfNulls(16))
    val pendingLayoutNodes =
        MutableVector<Pair<ElementNode, ModifierLocal<*>>>(arrayOfNulls(16))
    val pendingDrawNodes = MutableVector<Pair<LayoutNode, ModifierLocal<*>>>(arrayOfNulls(16))

    /**
     * Once the owner has finished applying changes, walks the queued nodes and notifies
     * every node that read one of the queued values.
     */
    fun scheduleInvalidations() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener {
                scheduled = false
                // A set, so a node reached from several queued entries is notified only once.
                val alreadyInvalidated = HashSet<ElementNode>()

                val drawNodes = pendingDrawNodes.content
                for (index in 0 until pendingDrawNodes.size) {
                    val (node, pass) = drawNodes[index] as Pair<LayoutNode, ModifierLocal<*>>
                    if (node.isAttached) {
                        // Draw entries start at the head of the layout node's chain, while the
                        // other two queues start at the element node itself.
                        collectInvalidatedNodes(node.nodes.head, pass, alreadyInvalidated)
                    }
                }
                // Each queue is cleared after its loop, so the next pass does not process these
                // entries again.
                pendingDrawNodes.clear()

                val nodes = pendingNodes.content
                for (index in 0 until pendingNodes.size) {
                    val (node, pass) = nodes[index] as Pair<ElementNode, ModifierLocal<*>>
                    // we don't need to invalidate detached nodes
                    if (node.isAttached) {
                        collectInvalidatedNodes(node, pass, alreadyInvalidated)
                    }
                }
                pendingNodes.clear()

                val layoutNodes = pendingLayoutNodes.content
                for (index in 0 until pendingLayoutNodes.size) {
                    val (node, pass) = layoutNodes[index] as Pair<ElementNode, ModifierLocal<*>>
                    // we don't need to invalidate detached nodes
                    if (node.isAttached) {
                        collectInvalidatedNodes(node, pass, alreadyInvalidated)
                    }
                }
                pendingLayoutNodes.clear()

                for (node in alreadyInvalidated) {
                    node.onReadValuesChanged()
                }
            }
        }
    }

    /**
     * Collects the element nodes that read key, using a depth-first walk with an explicit stack.
     * The check throws when the start node is detached, which is why every caller tests isAttached
     * first.
     */
    fun collectInvalidatedNodes(
        start: Modifier2.Node,
        key: ModifierLocal<*>,
        set: MutableSet<ElementNode>
    ) {
        val toVisit = start.node
        check(toVisit.isAttached)
        val stack = MutableVector<Modifier2.Node>(arrayOfNulls(16))

        // The stack is seeded with the chain child, or with the child nodes when there is none, so
        // start itself is never tested.
        val child = toVisit.child
        if (child == null) {
            addChildNodes(stack, toVisit)
        } else {
            stack.add(child)
        }
        outer@ while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1)
            // If no node from here down has the 0b100000 bit in its kind set, the chain scan is
            // skipped and only the children are pushed.
            if ((node.aggregateChildKindSet and 0b100000) != 0) {
                // going down...
                var current: Modifier2.Node? = node

                while (current != null) {
                    if ((current.kindSet and 0b100000) != 0) {
                        if (current is LocalValuesNode) {
                            if (current is ElementNode && current.element is LocalValuesConsumer && current.readValues.contains(key)) {
                                set.add(current)
                            }
                            // a node that provides the key hides it from everything below
                            if (current.providedValues().contains(key)) {
                                // Jumping to the outer loop skips addChildNodes for this entry, so
                                // the provider's descendants are never visited.
                                continue@outer
                            }
                        }
                    }
                    current = current.child
                }
            }
            // This is reached only when the chain walk ends without meeting a node that provides
            // key.
            addChildNodes(stack, node)
        }
    }

    fun invalidateNode(node: ElementNode, key: ModifierLocal<*>) {
        // requireLayoutNode queues the owning layout node rather than the element node, so the
        // later walk starts from that layout node's chain head.
        pendingDrawNodes.add(requireLayoutNode(node) to key)
        scheduleInvalidations()
    }
}
