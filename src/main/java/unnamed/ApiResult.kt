package unnamed

/**
 * The outcome of a conference request over HTTP or the media server's socket: the response's data,
 * or a failure the server reported (its status and message) or one that kept the request from
 * completing.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>() {
        /** The data, as the local connection reads it. */
        val value: T?
            get() = data
    }

    sealed class Failure : ApiResult<Nothing>() {
        data class ServerError(val status: Int?, val message: String?) : Failure() {
            val code: Int?
                get() = status

            val reason: String?
                get() = message
        }

        data class NetworkError(val throwable: Throwable) : Failure()
    }
}
