package unnamed

/**
 * What the app keeps of a session in memory beside SessionState; leaving the session for the exit
 * screen (SwitchRunnable) empties both.
 */
class SessionCache {
    companion object {
        @JvmField
        val entries: MutableList<Any> = mutableListOf()

        fun reset() = entries.clear()
    }
}
