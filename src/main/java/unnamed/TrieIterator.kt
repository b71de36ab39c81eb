/*
 * Walks a persistent vector's trie of 32-way nodes, keeping in path the node at each level leading
 * to the current index, root first and leaf array last, so a step refills only the levels that
 * change. atLeafBoundary marks index equal to size while path still holds the last element's leaf.
 */
package unnamed

class TrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var treeHeight: Int
) : PersistentVectorBaseIterator<E>(index, size) {

    var path = arrayOfNulls<Any?>(treeHeight)
    var atLeafBoundary: Boolean = index == size

    init {
        path[0] = root
        // At the end position the path is built for size - 1, since index size has no slot.
        fillPath(index - if (index == size) 1 else 0, 1)
    }

    fun currentElement(): E = (path[treeHeight - 1] as Array<E>)[index and 0x1F]

    fun fillPath(index: Int, fromLevel: Int) {
        var shift = (treeHeight - fromLevel) * 5
        for (level in fromLevel until treeHeight) {
            // Each level takes five bits of the index, most significant first.
            path[level] = (path[level - 1] as Array<*>)[(index shr shift) and 0x1F]
            shift -= 5
        }
    }

    /**
     * After a step, finds the low five-bit groups of index equal to i (0 after next, 31 after
     * previous) and refills those levels, e.g. moving to index 32 refills only the leaf level.
     */
    fun alignPath(i: Int) {
        var shiftSum: Int
        val computedBits = index
        var shift = 0
        while (true) {
            val shifted = computedBits shr shift and 0x1F
            shiftSum = i
            if (shifted != shiftSum) {
                break
            }
            shift += 5
        }
        if (shift > 0) {
            fillPath(computedBits, treeHeight - 1 - shift / 5 + 1)
        }

    }

    override operator fun next(): E {
        if (!hasNext()) {
            throw java.util.NoSuchElementException()
        }
        val result = currentElement()
        index++
        if (index == size) {
            atLeafBoundary = true
            // result - as it is (last element)
        } else {
            // fills up path with correct nodes for new align, ex. when crossing block border
            alignPath(0)
        }

        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw java.util.NoSuchElementException()
        }
        index--
        if (atLeafBoundary) {
            atLeafBoundary = false
            return currentElement()
        } else {
            // fills up path with correct nodes for new align, ex. when crossing block border
            alignPath(31)
        }
        return currentElement()
    }
}
