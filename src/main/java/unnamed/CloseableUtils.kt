package unnamed

/** Told when a dialog over a list closes, so the list refreshes. */
fun interface CloseableUtils {
    fun close()
}
