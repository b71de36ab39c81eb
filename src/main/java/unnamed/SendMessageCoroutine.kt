package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ApiResult as SendResult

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

/** A room message's request: the request's random number as its client mapping id. */
private fun EventRequest(randomNumber: Int, event: EventEnvelope, transactionId: String?, mask: Int) =
    EventRequest(randomNumber.toString(), if (mask and 2 != 0) null else transactionId, event)

/** SEND_MESSAGE's params: the room and the message's text. */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.SendMessageParams")
internal data class SendMessageParams(val roomId: Long, val message: String) : EventParams

/** A room message's payload: the room (its endpoints) and the message's text. */
private fun MessageBody(room: RoomEndpoints, message: String) = EventPayload(params = SendMessageParams(room.roomId, message))

/** A room message's request: its type and payload; it goes to the server, for no plugin. */
private fun MessageEnvelope(type: EventType, body: EventPayload) =
    EventEnvelope(type, TransactionType(Exchange("send_message", "SERVER")), body, "")

/** Hands a failed send's code and message to the caller: the server's status, or -1 when it never answered. */
private fun SendResult.Failure.reportFailureResult(onResult: (errorType: Int, errorMessage: String) -> Unit) = when (this) {
    is SendResult.Failure.ServerError -> onResult(status ?: -1, message.orEmpty())
    is SendResult.Failure.NetworkError -> onResult(-1, throwable.message.orEmpty())
}
