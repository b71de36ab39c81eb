/*
 * Declares how to build a remote peer connection for one feed.
 */
package unnamed

internal interface RemotePeerConnectionFactory {
    fun create(
        feedInfo: PluginType,
        feedId: Long,
        remoteMemberListener: WebRtcConnectionOutput
    ): RemotePeerConnectionImpl
}
