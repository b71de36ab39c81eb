/*
 * Builds a log line listing the failed streams and their cause only when it is invoked.
 */
package unnamed

private class RemoteMemberConnectStreamFailureMessage(private val streams: List<Stream>, private val cause: ErrorInfo) : () -> String {
    override fun invoke() = "onConnectStreamFailure() called with streams=$streams, cause=$cause"
}
