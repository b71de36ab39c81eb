package unnamed

/** The channel's ping stream failed: with verbose logging on, the failure is logged. */
class ChannelConnectionListener(private val verbose: Boolean) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (verbose) logError { "listenForPing :: failed :: ${error.message}" }
    }
}
