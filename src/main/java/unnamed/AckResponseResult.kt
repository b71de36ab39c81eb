/*
 * Waits for the acknowledgement of one pending request and turns it into an ApiResult. Server
 * events become raw-and-parsed pairs, and the first pair accepted by AckMatchFilter for the
 * expected id is used. The handler's mediator is told a response arrived, then the status, event
 * name and error details decide the result.
 */
package unnamed
import kotlinx.coroutines.flow.Flow

class AckResponseResult(private val ackFlow: Flow<ServerEvent>, private val expectedId: Int, private val handler: WebSocketChannelHandler,
                        private val pendingRequest: MonitorParameters) {
    suspend fun awaitAck(): ApiResult? {
        // find the first satisfying element
        val messageFlow = AckMessageMapper(ackFlow)
        // If no matching pair is found, null is returned and the mediator is not notified.
        val (_, parsed) = messageFlow.firstMatching(AckMatchFilter(expectedId)::matches)
            ?: return null

        handler.mediator.onResponseReceived()

        val requestEvent = pendingRequest.eventName
        return when (parsed.status) {
            Status.SERVER_ERROR -> {
                // When the error body cannot be decoded, the raw response string becomes the cause
                // of a NetworkError.
                val serverError = parsed.decodeResponseString()
                if (serverError == null) {
                    val msg = "Response with status=${parsed.status} not matches with the required status=${Status.ACK} for the clientMappingId=${parsed.clientMappingId}."
                    val cause = Throwable(parsed.responseString)
                    ApiResult.Failure.NetworkError(Throwable(msg, cause))
                } else {
                    ApiResult.Failure.ServerError(serverError.code, serverError.message)
                }
            }
            else -> {
                val eventName = parsed.event
                // A response for a different event than the pending request is reported as a
                // NetworkError, not a ServerError.
                if (eventName != requestEvent) {
                    val clientMappingId = parsed.clientMappingId
                    val msg = "Response with event=$eventName not matches with the required event=$requestEvent for the clientMappingId=$clientMappingId."
                    ApiResult.Failure.NetworkError(Throwable(msg))
                } else {
                    val errorDetails = parsed.error
                    if (errorDetails != null) {
                        // The code is parsed from text, so a non-numeric code reaches ServerError
                        // as whatever toIntOrNull yields.
                        ApiResult.Failure.ServerError(StringNumberUtils.toIntOrNull(errorDetails.code), errorDetails.errorMessage)
                    } else {
                        ApiResult.Success(parsed)
                    }
                }
            }
        }
    }
}
