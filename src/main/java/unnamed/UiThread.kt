package unnamed

/** Runs a block on the main (UI) thread, at once when already there. */
object UiThread {
    fun post(block: () -> Unit) = runMain { block() }
}
