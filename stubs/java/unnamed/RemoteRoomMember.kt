// Stands in for the conference SDK's remote members (its RemoteMemberImpl and RemoteListener, which
// stand nowhere): the other members of the video room as the room's server announces them on the
// signalling channel. A member who publishes (REPRESENT_USER_MEDIA, the member as JSON: its id,
// name, publisher data and tracks) is handed to the app's RemoteMemberFeeds, and so is one who
// leaves (LEFT_ROOM, its id). Muting a member's track stops it playing on this client (its unmuted
// flag); no media flows and nothing is sent to the media server.
package unnamed

import org.json.JSONObject

class RemoteRoomMember(
    private val memberId: Long,
    private val memberName: String,
    private val publisherData: String?,
    private val tracks: List<MediaTrack>,
) : MediaStream2 {
    override fun getCreatedAt(): Long = memberId

    override fun getLabel(): String = memberName

    override fun getItems(): List<MediaTrack> = tracks

    override fun getPublisherData(): String? = publisherData

    override fun mute(mediaTrack: MediaTrack, completionCallback: CompletionCallback<Unit>, function1: (LabelledItem) -> Unit) {
        mediaTrack.media.unmuted = false
        completionCallback.onComplete()
    }

    override fun unmute(mediaTrack: MediaTrack, completionCallback: CompletionCallback<Unit>, function1: (LabelledItem) -> Unit) {
        mediaTrack.media.unmuted = true
        completionCallback.onComplete()
    }

    override fun toString() = "RemoteRoomMember(id=$memberId, name=$memberName, tracks=$tracks)"

    companion object {
        /**
         * A member as the room's event gives it: {"memberId", "name", "publisherData", "tracks":
         * [{"id", "feedId", "kind": "audio" | "video", "source": "camera" | "screen", "muted"}]}.
         */
        fun fromJson(text: String): RemoteRoomMember {
            val json = JSONObject(text)
            val tracks = json.optJSONArray("tracks")
            return RemoteRoomMember(
                json.getLong("memberId"), json.getString("name"), json.optString("publisherData").ifEmpty { null },
                (0 until (tracks?.length() ?: 0)).map { index ->
                    val track = tracks!!.getJSONObject(index)
                    val media = if (track.getString("kind") == "video") MediaTrack.Media.VideoMedia() else MediaTrack.Media.AudioMedia()
                    media.sourceUnmuted = !track.optBoolean("muted")
                    val source = if (track.optString("source") == "screen") MediaSource2.Screen.instance else MediaSource2.Camera.instance
                    MediaTrack(track.getString("id"), track.getLong("feedId"), media, source)
                })
        }
    }

    /** The room's member events on the signalling channel, handed to the app's feeds. */
    class Events(private val feeds: RemoteMemberFeeds) : EventListener {
        override fun onEvent(event: NamedEnum, activity: String?) {
            if (activity == null) return
            when (event) {
                RoomEventType.REPRESENT_USER_MEDIA -> feeds.onMemberConnected(fromJson(activity))
                RoomEventType.LEFT_ROOM -> feeds.onMemberLeft(JSONObject(activity).getLong("memberId"))
                else -> {}
            }
        }
    }
}
