package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageCoroutine(
    private val channel: ChannelManager,
    private val messageContent: String,
    private val onResult: (errorType: Int, errorMessage: String) -> Unit,
    private val onSent: () -> Unit
) {

    /**
     * Builds a send-message event for the current room and sends it. Either callback then runs on
     * the main thread.
     */
    suspend operator fun invoke() {
        val sessionHost = channel.mediator

        val monitorParameters = MonitorParameters(null, "SEND_MESSAGE", 5)
        val config = sessionHost.getSession()
        val payload = ClientEventPayload(
            config.serviceIdentifier.serviceId,
            config.roomDetails.roomId,
            EventRequest(
                ConferenceInfo().randomNumber,
                MessageEnvelope(
                    EventType(TaskEvent("SEND_MESSAGE"), null, 5),
                    MessageBody(RoomEndpoints(config.roomDetails.roomId), messageContent)
                ),
                null,
                4
            ),
            null
        )

        when (val result = sessionHost.getPreferences()
            .sendMessageAsync(monitorParameters, payload)) {
            is SendResult.Success -> {
                withContext(Dispatchers.Main) {
                    onSent()
                }
            }

            is SendResult.Failure -> {
                withContext(Dispatchers.Main) {
                    result.reportFailureResult(onResult)
                }
            }
        }
    }
}
