/*
 * Fans pointer dispatches out to a vector of child nodes in index order and prunes detached
 * children. Each dispatch calls the child before the ||, so every child runs even after one
 * returns true, and the list returns true if any child did. dispatchFinalAndClean dispatches first
 * and removes detached nodes afterwards.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

open class PointerInputNodeList {
    val children = MutableVector<js3>(16)

    open fun dispatchMainChanges(
        changes: Map<fb4?, gb4?>,
        parentCoordinates: wt2,
        pass: hj2,
        isInBounds: Boolean,
    ): Boolean {
        var dispatched = false
        // Size is read once, so children appended during the pass are not visited.
        val childrenSize = children.size
        for (i in 0..<childrenSize) {
            dispatched =
                children[i].a(changes, parentCoordinates, pass, isInBounds) || dispatched
        }
        return dispatched
    }

    open fun removeDetachedNodes(pass: hj2) {
        // Iterating backwards keeps removeAt from shifting indices not yet visited.
        for (i in children.size - 1 downTo 0) {
            val node = children[i]
            if (node.c.j()) {
                children.removeAt(i)
            }
        }
    }

    open fun cancelAll() {
        for (i in 0..<children.size) {
            children[i].c()
        }
    }

    open fun dispatchFinalAndClean(pass: hj2): Boolean {
        var result = false
        val childrenSize = children.size
        for (i in 0..<childrenSize) {
            result = children[i].d(pass) || result
        }
        removeDetachedNodes(pass)

        return result
    }

    open fun dispatchFinalChanges(
        changes: Map<fb4?, gb4?>,
        parentCoordinates: wt2,
        pass: hj2,
        isInBounds: Boolean,
    ): Boolean {
        var dispatched = false
        for (childIndex in 0..<children.size) {
            // Same any-true accumulation as dispatchMainChanges, with the child called regardless
            // of earlier results.
            dispatched =
                if (children[childIndex].e(changes, parentCoordinates, pass, isInBounds)
                ) {
                    true
                } else {
                    dispatched
                }
        }
        return dispatched
    }

    /**
     * Removes and cancels children that are no longer attached, and prunes the remaining
     * children recursively.
     */
    fun pruneInactiveNodes() {
        // The index advances only for kept nodes, because removeAt shifts the next child into slot
        // i.
        var i = 0
        while (i < children.size) {
            val node = children[i]
            if (!ComposableCache.isAttached(node.b)) {
                // Clean up state.
                children.removeAt(i)
                node.c()
            } else {
                i++
                node.f()
            }
        }
    }
}
