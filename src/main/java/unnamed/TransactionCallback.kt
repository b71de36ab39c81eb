package unnamed

/** The server did not acknowledge the request's transaction: the request fails with that error. */
class TransactionCallback(private val request: ApiRequest) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        request.onError.invoke(error)
    }
}
