package unnamed

import kotlinx.serialization.Serializable

/** A conference server's error (the response string of a SERVER_ERROR response): its code and message. */
@Serializable
data class ResponseData(val code: Int, val message: String? = null)
