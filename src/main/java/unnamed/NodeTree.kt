/*
 * Focus-tree helpers on FocusModifier. They flatten children so deactivated nodes are replaced by
 * what they delegate focus to, follow the focused-child chain down to the node holding focus, and
 * climb to the nearest ActiveParent. They also read layout bounds and placement through the node's
 * coordinator.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusModifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.findRootCoordinates

/**
 * Returns the existing children vector when no child is deactivated. Otherwise it builds a new
 * vector where each deactivated child is replaced by its enter request: Default splices in that
 * child's flattened children recursively, a custom requester adds the focus nodes it finds, and
 * Cancel empties the whole result. Example: A (active) and B (deactivated, Default, with children
 * C and D) give A, C, D.
 */
fun FocusModifier.flattenChildren(): MutableVector<FocusModifier> {
    val children = this.children
    var size = 0

    // This pass only detects whether any child is deactivated, and size is used as a flag for
    // that.
    for (i in 0 until children.size) {
        if (children[i].focusState.isDeactivated) {
            size = 1
            break
        }
    }

    if (size == 0) return this.children

    val result = mutableVectorOf<FocusModifier>()
    val allChildren = this.children

    for (i in 0 until allChildren.size) {
        val child = allChildren[i]

        if (!child.focusState.isDeactivated) {
            result.add(child)
            continue
        }

        val request = child.focusProperties.enter(FocusDirection.In)

        when (request) {
            // One cancelling child discards everything gathered so far, not just its own entry.
            FocusRequester.Cancel -> return mutableVectorOf()
            FocusRequester.Default -> {
                val itemsList = child.flattenChildren()
                result.addAll(result.size, itemsList)
            }
            else -> {
                val locals = request.focusRequesterModifierLocals
                for (j in 0 until locals.size) {
                    // Requesters whose focus node cannot be found are skipped.
                    val node = locals[j].findFocusNode()
                    if (node != null) {
                        result.add(node)
                    }
                }
            }
        }
    }

    return result
}

/**
 * Active and Captured nodes hold focus themselves, and the two parent states follow focusedChild
 * downward. A missing child, or a Deactivated or Inactive node, gives null.
 */
fun FocusModifier.findLookaheadRoot(): FocusModifier? {
    return when (focusState) {
        FocusStateImpl.Active -> this
        FocusStateImpl.Captured -> this
        FocusStateImpl.ActiveParent -> focusedChild?.findLookaheadRoot()
        FocusStateImpl.DeactivatedParent -> focusedChild?.findLookaheadRoot()
        FocusStateImpl.Deactivated -> null
        FocusStateImpl.Inactive -> null
    }
}

/**
 * A node without a parent gives null even when it is itself ActiveParent, so the root is never
 * returned. Otherwise the walk climbs until it reaches the first ActiveParent.
 */
fun FocusModifier.findAncestorNode(): FocusModifier? {
    val parent = this.parent ?: return null
    return when (focusState) {
        FocusStateImpl.ActiveParent -> this
        FocusStateImpl.Active,
        FocusStateImpl.Captured,
        FocusStateImpl.Deactivated,
        FocusStateImpl.DeactivatedParent,
        FocusStateImpl.Inactive -> parent.findAncestorNode()
    }
}

/**
 * Gives the bounds relative to the root coordinates, or Rect.Zero when the node has no
 * coordinator.
 */
fun FocusModifier.getResolvedSize(): Rect {
    val layoutNodeWrapper = coordinator
    return if (layoutNodeWrapper != null) {
        layoutNodeWrapper.findRootCoordinates().localBoundingBoxOf(layoutNodeWrapper, false)
    } else {
        Rect.Zero
    }
}

/**
 * True only when a coordinator exists and its layout node is both placed and attached.
 */
fun FocusModifier.hasPendingMeasure(): Boolean {
    val layoutNodeWrapper = coordinator
    val layoutNode = layoutNodeWrapper?.layoutNode
    return layoutNode != null && layoutNode.isPlaced && layoutNode.isAttached
}
