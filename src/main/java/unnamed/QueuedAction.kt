package unnamed

/** An action held until the home screen can run it (keyed by what it is for). */
fun interface QueuedAction {
    fun run()
}
