/*
 * Lazily yields a chain of values that ends at the first null. The first value comes from source
 * and each later one from transform applied to the previous value. Each iterator starts again from
 * source.
 */
package unnamed

internal class ComputedSequence<T : Any>(
    private val source: () -> T?,
    private val transform: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextValue: T? = null
        private var state = -2 // -2: not started, -1: next item must be computed, 0: done, 1: item ready

        private fun computeNext() {
            nextValue = if (state == -2) {
                source.invoke()
            } else {
                transform.invoke(nextValue!!)
            }
            state = if (nextValue == null) {
                0
            } else {
                1
            }
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            // Once a null ends the chain, state stays 0, so every later call throws.
            if (state == 0) throw NoSuchElementException()
            val result = nextValue as T
            state = -1
            return result
        }

    }

}
