package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * The list of the live conference components, which coroutines change under its mutex. The tag
 * names it in the debug log.
 */
class ComponentLog<T>(val tag: String) {
    val mutex = Mutex()
    val components = mutableListOf<T>()

    /** Logs under the tag what the provider says. */
    fun logTagged(tag: String, message: () -> String) = DebugLogger.logWithTag(this, tag, message)

    fun logWithTag(tag: String, message: () -> String) = logTagged(tag, message)

    /** The tag and the list under the names their readers use. */
    val name get() = tag

    val items get() = components

    override fun toString(): String = "$tag=$components"
}
