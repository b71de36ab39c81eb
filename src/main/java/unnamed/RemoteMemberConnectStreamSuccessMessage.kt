/*
 * Builds a log line listing the streams that connected, only when it is invoked.
 */
package unnamed

private class RemoteMemberConnectStreamSuccessMessage(private val streams: List<Stream>) : () -> String {
    override fun invoke() = "onConnectStreamSuccess() called with streams=$streams"
}
