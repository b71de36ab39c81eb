package unnamed


/** Remembers that the viewer left a talk whose screen could not open. */
object TalkExitTracker {
    @JvmStatic
    var hasExited = false
        private set

    @JvmStatic
    fun markExited(exited: Boolean) {
        hasExited = exited
    }
}
