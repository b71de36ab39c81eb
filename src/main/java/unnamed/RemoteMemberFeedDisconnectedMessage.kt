/*
 * Builds a log line naming the disconnected feed's id only when it is invoked.
 */
package unnamed

private class RemoteMemberFeedDisconnectedMessage(private val feedId: Long) : () -> String {
    override fun invoke() = buildMessage("onFeedDisconnected() called with feedId=", feedId)
}
