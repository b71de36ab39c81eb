package unnamed

/** A pong that could not be sent is only logged (when verbose); the next ping sends another. */
class PingErrorHandler(private val verbose: Boolean) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (verbose) logError { "PING_PONG :: failed :: ${error.message}" }
    }
}
