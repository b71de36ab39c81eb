package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The reply that matched a sent message's client mapping id: its raw response text goes to the
 * sender's onSuccess.
 */
class AckDataHandler(
    private val handler: WebSocketChannelHandler,
    private val params: MonitorParameters,
    private val onSuccess: (String?) -> Unit
) : Consumer<ServerEvent> {
    override fun accept(event: ServerEvent) {
        if (FileLogger.verboseEnabled) handler.logDebug { "${params.eventName} :: response=${event.response}" }
        onSuccess(event.response)
    }
}
