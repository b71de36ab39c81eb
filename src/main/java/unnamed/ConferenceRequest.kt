package unnamed

/**
 * A request of the audio bridge to the media server (INIT_CONNECTION), sent through ApiRequest2 as
 * it is built, like the plugin requests. A failure's error code goes to onError; the answer's
 * connection parameters go to onSuccess.
 */
class ConferenceRequest(
    taskInfo: MonitorParameters,
    url: String,
    headers: Array<String>,
    payload: RequestBody,
    channel: CommunicationChannel,
    timeoutSeconds: Int?,
    logEnabled: Boolean,
    apiLogTag: String,
    dataManager: MonitorDataManager,
    onError: (ErrorCode) -> Unit,
    onFailure: Function2<*, *, *>?,
    onSuccess: (InitConnectionEvent) -> Unit,
) {
    init {
        ApiRequest2(
            taskInfo, url, headers, payload, channel, timeoutSeconds, logEnabled, apiLogTag, dataManager,
            UpdateListener { onError(it) },
            onFailure,
            { request: Any? -> onSuccess(parse((request as ApiRequest).message)) },
            // As the plugin requests send it: dispatched at once, logged as the logger says.
            25504
        )
    }

    private fun parse(message: String?): InitConnectionEvent {
        val response = ConferenceResponse.parse(message)
        return JsonSettingsKt.JSON.decodeFromString(InitConnectionEvent.Companion.serializer(), response.responseString ?: message!!)
    }
}
