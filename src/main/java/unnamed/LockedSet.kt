package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * A set that coroutines change under its mutex, one entry per item. The tag names it in the
 * debug log.
 */
class LockedSet<T>(val tag: String) {
    val mutex = Mutex()
    val items = mutableSetOf<T>()

    /** Logs under the tag what the provider says. */
    fun logWithTag(tag: String, message: () -> String) = DebugLogger.logWithTag(this, tag, message)

    override fun toString(): String = "$tag=$items"
}
