/*
 * Computes a narrow rectangle beside a cursor, mirrored for right-to-left layout, and walks focus
 * node trees.
 */
package unnamed

fun calculateBounds(
    density: b41,
    cursorIndex: Int,
    transformedText: fg6,
    textLayoutResult: ea6?,
    isRtl: Boolean,
    availableWidth: Int
): Rect2 {
    val cursorPath = textLayoutResult?.c(
        transformedText.b.b(cursorIndex)
    ) ?: Rect2.ZERO

    val defaultSpacing = density.u0(DefaultSpacing)

    // With availableWidth 100, cursor left 30 and spacing 4, RTL gives 66 to 70 and LTR gives 30
    // to 34; a null layout result uses Rect2.ZERO as the cursor rectangle.
    val left = if (isRtl) {
        availableWidth - cursorPath.left - defaultSpacing
    } else {
        cursorPath.left
    }

    val right = if (isRtl) {
        availableWidth - cursorPath.left
    } else {
        cursorPath.left + defaultSpacing
    }

    return Rect2(
        left.toFloat(),
        cursorPath.top,
        right.toFloat(),
        cursorPath.bottom
    )
}


/**
 * Any ordinal outside 0 to 5 throws, and states 1 and 4 recurse but throw when no child is
 * focused.
 */
fun FocusModifierNode.findNearestLayout(): FocusModifierNode? = when (focusState.ordinal) {
    // resolves to this node
    0, 2 -> this
    // no node to return
    3, 5 -> null
    // delegates to the focused child
    1, 4 -> focusedChild?.findNearestLayout() ?: error("no child")
    else -> throw NoWhenBranchMatchedException()
}


fun FocusModifierNode.detachRecursive() {
    // Updates this node before its children, depth first.
    updateObserver()
    childrenFocusNodes.forEach { it.detachRecursive() }
}
