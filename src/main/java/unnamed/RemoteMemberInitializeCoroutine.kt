/*
 * Hands the tracks straight to the given listener as received streams.
 */
package unnamed

private class RemoteMemberInitializeCoroutine(private val listener: RemoteListener, private val tracks: List<MediaTrack>) {
    operator fun invoke() {
        listener.streamsReceived(tracks)
    }
}
