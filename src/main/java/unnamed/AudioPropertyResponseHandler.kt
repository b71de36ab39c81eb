package unnamed

import kotlinx.serialization.KSerializer

/**
 * The response of a property change's transaction (AUDIO_PROPERTY_CHANGE, VIDEO_PROPERTY_CHANGE): a
 * server error or a response that can't be read fails the request; otherwise the state it carries
 * goes to the callback.
 */
class AudioPropertyResponseHandler<T>(
    private val request: ApiRequest,
    private val serializer: KSerializer<T>,
    private val callback: (T) -> Unit,
) : (String?) -> Unit {
    override fun invoke(event: String?) {
        try {
            if (event == null) {
                throw Throwable("${request.path} :: EventStream not-null expected.")
            }
            val response = ConferenceResponse.parse(event)
            if (response.status == Status2.SERVER_ERROR) {
                // Without a readable error body the fixed code 3 stands for the server's error.
                val error = response.decodeResponseString()
                throw ResultException(
                    if (error != null) ErrorCode.ServerEventError(error.code).withDetails(error.message)
                    else ErrorCode.ServerEventError(3)
                )
            }
            val params = response.responseString?.let { JsonSettingsKt.JSON.decodeFromString(serializer, it) }
                ?: throw Throwable("${request.path} :: EventStream :: roomResponse-responseString parsing failed :: $event.")
            callback(params)
        } catch (error: Throwable) {
            request.onError.invoke(error)
        }
    }
}
