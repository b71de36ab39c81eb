/*
 * Gives configs equality and hashing based only on their TransitionData, so configs of different
 * subclasses with equal data compare equal. Merging two configs produces a new SizeHolder.
 */
package unnamed

abstract class MergeableConfig {
    abstract val config: TransitionData

    final override fun equals(other: Any?): Boolean {
        return other is MergeableConfig && other.config == config
    }

    final override fun hashCode(): Int {
        return config.hashCode()
    }

    // Values set on this config win; missing ones are taken from the other config
    fun merge(mergeableConfig: MergeableConfig): MergeableConfig {
        // Both this config and the argument are cast to SizeHolder, so any other subclass throws
        // ClassCastException here.
        val config = (this as SizeHolder).config
        return SizeHolder(
            TransitionData(
                config.fade ?: (mergeableConfig as SizeHolder).config.fade,
                config.slide ?: (mergeableConfig as SizeHolder).config.slide,
                config.changeSize ?: (mergeableConfig as SizeHolder).config.changeSize,
                config.scale ?: (mergeableConfig as SizeHolder).config.scale
            )
        )
    }
}
