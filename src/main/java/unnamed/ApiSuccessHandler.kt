package unnamed

/**
 * A request sent over the web socket was answered: the answer becomes the request's message, which
 * its onSuccess reads.
 */
class ApiSuccessHandler(private val apiExecutor: ApiRequest2) : (String?) -> Unit {
    override fun invoke(response: String?) {
        apiExecutor.message = response
        apiExecutor.onSuccess.invoke(apiExecutor)
    }
}
