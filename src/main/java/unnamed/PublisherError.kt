package unnamed

/**
 * What a publisher reports to its listener when a step of publishing fails: a failed request
 * (ErrorInfoDetails: its code, what failed and why), or a failure of the media itself (a device, a
 * capturer or the connection). Each is also an ErrorInfo (code, message, title).
 */
sealed class PublisherError : SignalingEvent, ErrorInfo {

    data class ErrorInfoDetails(
        val errorCode: Int? = null,
        val errorMessage: String? = null,
        val errorReason: String? = null
    ) : PublisherError() {
        override fun getCode(): Int? = errorCode
        override fun getMessage(): String? = errorMessage
        override fun getTitle(): String? = errorReason
    }
}

/** A failure of the publisher's media rather than of a request. */
interface PublishFailure : ItemInfo

/** Something the publisher's signalling tells its listener. */
interface SignalingEvent

/** The peer connection of a publisher failed. */
sealed class ConnectionEvent : PublisherError(), PublishFailure {
    data class IceConnectionFailure(
        val iceConnectionState: Int,
        val errorMessage: String?,
        val operationPerformed: String?
    ) : ConnectionEvent() {
        override fun getCode(): Int? = iceConnectionState
        override fun getMessage(): String? = errorMessage
        override fun getTitle(): String? = operationPerformed
    }
}
