/*
 * Holds the placeables of one laid-out lazy item and places each of them, using an animated offset
 * when one applies. At construction it checks every placeable for a placement animation and
 * records whether any has one. During placement, a placeable with an animation looks up the item's
 * entry in lazyState's cache by key, and falls back to its stored position when there is no entry.
 * Placeables without an animation always go to their stored position, shifted by contentOffset.
 */
package unnamed
import androidx.compose.ui.layout.Placeable

import kotlinx.coroutines.launch

internal class LazyLayoutItem(
    val startOffset: Int,
    override val index: Int,
    val key: Any,
    val itemSize: Int,
    val itemSizeWithSpacings: Int,
    val viewportEnd: Int,
    val mainAxisSize: Int,
    val reverse: Boolean,
    val placeables: List<PlaceableInfo>,
    val lazyState: LazyLayoutState,
    val contentOffset: IntOffset
) : IndexProvider {

    fun getItemOffset(index: Int) = placeables[index].position

    val itemCount get() = placeables.size

    /**
     * Computed once in init from the placeables passed in, so it reflects their animations at
     * construction time.
     */
    val hasAnimations: Boolean

    init {
        var hasAnimations = false
        repeat(itemCount) { index ->
            if (getAnimation(index) != null) {
                hasAnimations = true
            }
        }
        this.hasAnimations = hasAnimations
    }

    @Suppress("UNCHECKED_CAST")
    fun getAnimation(index: Int): PlacementAnimation<IntOffset>? {
        return placeables[index].animation as? PlacementAnimation<IntOffset>
    }

    fun getMainAxisSize(index: Int): Int {
        val placeable = placeables[index].placeable
        // The main-axis extent is the height when reverse is set and the width otherwise.
        return (if (reverse) placeable.height else placeable.width).toInt()
    }

    fun place(scope: Placeable.PlacementScope) {
        val count = itemCount
        for (i in 0 until count) {
            val placeable = placeables[i].placeable
            val size = if (reverse) {
                placeable.height
            } else {
                placeable.width
            }.toInt()
            // The limits are fixed per placeable: with viewportEnd 1000 and a size of 200,
            // minOffset is 800, and maxOffset is mainAxisSize.
            val minOffset = viewportEnd - size
            val maxOffset = mainAxisSize
            val offset = if (getAnimation(i) != null) {
                with(lazyState) {
                    coroutineScope.run {
                        val itemInfo = cache[key]
                        if (itemInfo == null) {
                            getItemOffset(i)
                        } else {
                            val pair = itemInfo.items[i]
                            // Both offsets are shifted by the cache entry's offset so they can be
                            // compared in the same coordinates as minOffset and maxOffset.
                            val source = pair.source.f() +
                                itemInfo.offset
                            val target = pair.targetOffset +
                                itemInfo.offset

                            // if the item is completely out of it's initial bounds we better
                            // not animate it and place it right away
                            if (pair.isAnimating.value &&
                                (positionOf(target) < minOffset && positionOf(source) < minOffset ||
                                    positionOf(target) > maxOffset && positionOf(source) > maxOffset)
                            ) {
                                launch {
                                    pair.finish()
                                }
                            }
                            // The current source offset is still returned, because finish only
                            // runs later in the launched coroutine.
                            source
                        }
                    }
                }
            } else {
                getItemOffset(i)
            }

            // In Compose, placeWithLayer ignores layout direction, while placeRelativeWithLayer
            // mirrors the position in right-to-left layouts.
            if (reverse) {
                with(scope) { placeable.placeWithLayer(offset + contentOffset) }
            } else {
                with(scope) { placeable.placeRelativeWithLayer(offset + contentOffset) }
            }
        }
    }
}
