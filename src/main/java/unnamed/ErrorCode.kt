package unnamed

sealed class ErrorCode(val code: Int, val defaultMessage: String) {
    var details: String? = null
    var message: String? = null

    /**
     * Stores defaultMessage into message when it is unset or empty; details follow after one
     * space.
     */
    fun fullMessage(): String {
        if (message.isNullOrEmpty())
            message = defaultMessage
        return message + if (details == null) "" else " $details"
    }

    /**
     * Null or empty input keeps earlier details; mutates and returns this instance.
     */
    fun withDetails(d: String?): ErrorCode {
        if (!d.isNullOrEmpty())
            details = d
        return this
    }

    /** The message with its details, as the callers that report the error read it. */
    fun message(): String = fullMessage()

    override fun toString(): String {
        return "ErrorCodes(code=$code, message=${fullMessage()})"
    }

    data class ChannelFailure(val errorCode: Int = 2) : ErrorCode(errorCode, "Communication channel failed.") {
        /** The Java callers' form: bit 1 of the mask takes the default code. */
        constructor(errorCode: Int, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 2 else errorCode)

        override fun toString(): String = super.toString()
    }

    data class ServerEventError(val errorCode: Int = 3) : ErrorCode(errorCode, "Server event failed.") {
        override fun toString(): String = super.toString()
    }

    data class RequestTimeout(val errorCode: Int = 4) : ErrorCode(errorCode, "Request timed out.") {
        override fun toString(): String = super.toString()
    }
}
