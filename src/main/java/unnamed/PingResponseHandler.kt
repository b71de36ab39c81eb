package unnamed

/** The server's answer to a pong is only logged (when verbose). */
class PingResponseHandler(private val handler: TransactionSession, private val verbose: Boolean) : (String?) -> Unit {
    override fun invoke(response: String?) {
        if (verbose) handler.logDebug { "PING_PONG :: response=$response" }
    }
}
