package unnamed

/**
 * The outcome of a conference request over HTTP or the media server's socket: the response's data,
 * or a failure the server reported (its status and message) or one that kept the request from
 * completing.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>()

    sealed class Failure : ApiResult<Nothing>() {
        data class ServerError(val status: Int?, val message: String?) : Failure()

        data class NetworkError(val throwable: Throwable) : Failure()
    }
}
