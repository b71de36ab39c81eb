/*
 * One list backs three uses. It serves as a binary heap of Ints through insert and popMin. It
 * holds trim contents that applyTransforms applies to a path, and animation keyframes that
 * createAnimation and isStatic inspect. Each method casts the elements to its own type, so the
 * list must hold only that type when the method runs.
 */
package unnamed
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation

import android.graphics.Path

class PathTransformList (private val items: MutableList<Any> = ArrayList()) : ShapeModifier {

    override fun createAnimation(): BaseKeyframeAnimation {
        // Both branches receive the whole list, and only the first keyframe decides which
        // animation type is built.
        return if ((items[0] as AnimationKeyframe).isStatic()) {
            StaticPathKeyframeAnimation(
                items
            )
        } else {
            PathKeyframeAnimation(
                items
            )
        }
    }

    fun insert(i: Int) {
        // Duplicates are rejected only when they match the first or the last element, so a value
        // already sitting in the middle is inserted again.
        if (items.isNotEmpty() && (items[0] as Int) == i) return
        if (items.isNotEmpty() && (items[items.size - 1] as Int) == i) return

        var size = items.size
        items.add(i)


        while (size > 0) {
            // This is the parent of the slot at `size`, equal to (size - 1) / 2. For size 4, (5
            // ushr 1) - 1 gives 1. For size 3 it also gives 1.
            val parent = ((size + 1) ushr 1) - 1
            val parentValue = items[parent] as Int

            // Sift-up stops once the parent is at least as large, so each parent is never smaller
            // than its children and the largest value stays at index 0.
            if (i <= parentValue) {
                break
            }
            items[size] = parentValue
            size = parent
        }
        items[size] = i
    }
    fun applyTransforms(path: Path) {
        // The walk runs from last to first, so the most recently added trim is applied to the path
        // first.
        for (i in items.size - 1 downTo 0) {
            val trimPath = items[i] as TrimPathContent?
            if (trimPath == null || trimPath.hidden) continue
            // The start and end progress are percentages turned into fractions, so 25 gives 0.25.
            // The offset is divided by 360, so 90 also gives 0.25.
            GraphicsUtils.trimPath(
                path,
                trimPath.startProgress.value / 100f,
                trimPath.endProgress.value / 100f,
                trimPath.offsetProgress.value / 360f
            )
        }
    }
    fun popMin(): Int {
        // Calling this on an empty list raises an error.
        if (items.size <= 0) raiseError("Set is empty")

        val result = items[0] as Int

        // Every copy of the root value is removed, not just one. Each pass moves the last element
        // to the root, drops the tail and sifts that element down.
        while (items.isNotEmpty() && items[0] == result) {
            items[0] = items.last()
            items.removeAt(items.size - 1)

            val size = items.size
            var i = 0
            // Only indexes below half have a left child. For size 5, half is 2, so only indexes 0
            // and 1 are sifted.
            val half = items.size ushr 1

            while (i < half) {

                val temp = items[i] as Int
                // This equals 2i + 1. The right child, when present, sits just after it.
                val leftIndex = (i + 1) * 2 - 1
                val leftValue = items[leftIndex] as Int
                val rightIndex = leftIndex + 1

                if (rightIndex < size) {
                    val right = items[rightIndex] as Int
                    if (right > leftValue) {
                        if (right > temp) {
                            items[i] = right
                            items[rightIndex] = temp
                            i = rightIndex
                        } else break
                    } else if (leftValue > temp) {
                        items[i] = leftValue
                        items[leftIndex] = temp
                        i = leftIndex
                    } else break
                } else if (leftValue > temp) {
                    items[i] = leftValue
                    items[leftIndex] = temp
                    i = leftIndex
                } else break
            }
        }
        return result
    }

    override fun getItems(): List<Any> = items

    /**
     * Returns `true` if this content has only one Keyframe/value and can be considered static.
     */
    override fun isStatic(): Boolean = items.size == 1 && (items[0] as AnimationKeyframe).isStatic()

    /**
     * This appends with no heap reordering.
     */
    fun add(trimPathContent: TrimPathContent) {
        items.add(trimPathContent)
    }
}
