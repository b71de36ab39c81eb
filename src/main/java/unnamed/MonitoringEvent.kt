/*
 * Describes the events a conference monitor records for a room member's stream. At construction
 * the base class derives from the member the fields that every event carries: publisher flag, id
 * text, media source label and an optional streaming flag. Open intermediate classes group events
 * by payload (audio pair, video pair, reason, error, connection state, ICE, SDP), and the leaf
 * classes fix each event's name. ZConfEvent builds the local member's toggle events on the same
 * groups. No subclass here passes streaming, so for all of them hasStreaming is false and
 * streamingValue is null.
 */
package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * One event of a member's stream that the conference monitor records: its name, the member, and
 * what the kind of event carries. ZConfMonitor writes each kind with its own fields; the events
 * that the streams raise are those kinds under the names their callers give them.
 */
sealed class MonitoringEvent(
    @JvmField val eventName: String,
    @JvmField val member: RoomMember,
    streaming: Boolean? = null,
) {
    /**
     * A ZConfStreamMember answers with hasPublisher and a BaseVideoRoomMember with isPublisher.
     * Any other member counts as not publishing.
     */
    @JvmField val isPublisher: Boolean =
        (member as? ZConfStreamMember)?.hasPublisher ?: (member as? BaseVideoRoomMember)?.isPublisher ?: false
    @JvmField val memberId: String = member.userId.toString()
    /**
     * The source is matched against the two MediaSource2 instances. Any other value is labelled
     * "other".
     */
    @JvmField val source: String = when (member.mediaSource) {
        MediaSource2.Camera.instance -> "camera"
        MediaSource2.Screen.instance -> "screen"
        else -> "other"
    }
    /**
     * For example, streaming = false gives hasStreaming true and streamingValue "false", while the
     * default null gives false and null.
     */
    @JvmField val hasStreaming: Boolean = streaming != null
    @JvmField val streamingValue: String? = streaming?.toString()

    /** All four audio and video states, read from the member. */
    open class MediaStateSnapshot(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)
    open class MediaStateUpdated(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)

    /**
     * Unlike MediaStateSnapshot, the audio flags here come from the caller, not from the member.
     */
    open class AudioChanged(
        eventName: String,
        member: RoomMember,
        @JvmField val audioEnabled: Boolean,
        @JvmField val publisherAudioEnabled: Boolean,
    ) : MonitoringEvent(eventName, member)

    open class VideoChanged(
        eventName: String,
        member: RoomMember,
        @JvmField val videoEnabled: Boolean,
        @JvmField val publisherVideoEnabled: Boolean,
    ) : MonitoringEvent(eventName, member)

    /** Events that carry only the member's fields. */
    open class MemberJoined(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)
    open class MemberLeft(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)
    open class Unchanged(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)
    open class Unknown(eventName: String, member: RoomMember) : MonitoringEvent(eventName, member)

    /**
     * Each of these four carries a single value field of its own type. ErrorReported's value may
     * be null.
     */
    open class ReasonReported(eventName: String, member: RoomMember, @JvmField val value: String) : MonitoringEvent(eventName, member)
    open class ErrorReported(eventName: String, member: RoomMember, @JvmField val value: String?) : MonitoringEvent(eventName, member)
    open class PublishStarted(eventName: String, member: RoomMember, @JvmField val value: Boolean) : MonitoringEvent(eventName, member)
    open class PublishStopped(eventName: String, member: RoomMember, @JvmField val value: Boolean) : MonitoringEvent(eventName, member)

    open class ConnectionStateChanged(eventName: String, member: RoomMember, @JvmField val value: PeerConnection.PeerConnectionState) :
        MonitoringEvent(eventName, member)

    open class IceStateChanged(eventName: String, member: RoomMember, @JvmField val value: PeerConnection.IceConnectionState) :
        MonitoringEvent(eventName, member)

    open class IceCandidateAdded(eventName: String, member: RoomMember, @JvmField val value: IceCandidate) :
        MonitoringEvent(eventName, member)

    open class DescriptionSet(eventName: String, member: RoomMember, @JvmField val value: SessionDescription) :
        MonitoringEvent(eventName, member)

    /**
     * Built on MemberJoined, so a created stream records only the member's fields.
     */
    class StreamCreated(member: RoomMember) : MemberJoined("STREAM_CREATED", member)
    /**
     * A connected stream records a snapshot of the member's audio and video states at that moment.
     */
    class StreamConnected(member: RoomMember) : MediaStateSnapshot("STREAM_CONNECTED", member)
    class StreamDisabled(member: RoomMember, reason: String) : ReasonReported("STREAM_DISABLED", member, reason)
    /**
     * The message may be null, for example when the error has no text.
     */
    class ErrorOccurred(member: RoomMember, message: String?) : ErrorReported("STREAM_ERROR", member, message)

    /** type is LOCAL_DESCRIPTION or REMOTE_DESCRIPTION. */
    class SessionDescriptionSet(type: String, member: RoomMember, description: SessionDescription) :
        DescriptionSet(type, member, description)

    class IceConnectionStateChanged(member: RoomMember, state: PeerConnection.IceConnectionState) :
        IceStateChanged("ICE_CONNECTION_STATE", member, state)

    class IceCandidateGathered(member: RoomMember, candidate: IceCandidate) : IceCandidateAdded("ICE_CANDIDATE", member, candidate)

    class PeerConnectionStateChanged(member: RoomMember, state: PeerConnection.PeerConnectionState) :
        ConnectionStateChanged("PEER_CONNECTION_STATE", member, state)

    class AudioState(member: RoomMember, audio: Boolean, publisherAudio: Boolean) :
        AudioChanged("AUDIO_STATE", member, audio, publisherAudio)

    class VideoState(member: RoomMember, video: Boolean, publisherVideo: Boolean) :
        VideoChanged("VIDEO_STATE", member, video, publisherVideo)

    /**
     * These four differ only by name and carry just the member's fields.
     */
    class NoAudioStream(member: RoomMember) : Unchanged("NO_AUDIO_STREAM", member)
    class GotAudioStream(member: RoomMember) : Unchanged("GOT_AUDIO_STREAM", member)
    class NoVideoStream(member: RoomMember) : Unchanged("NO_VIDEO_STREAM", member)
    class GotVideoStream(member: RoomMember) : Unchanged("GOT_VIDEO_STREAM", member)
}

/** The events of the local member's own toggles: its video turned on or off, its mic (un)muted. */
object ZConfEvent {
    /**
     * Built on MediaStateUpdated, with no payload beyond the member.
     */
    class VideoToggled(member: RoomMember) : MonitoringEvent.MediaStateUpdated("VIDEO_TOGGLE", member)

    /**
     * The name follows unmute: true gives "UNMUTE_MIC" with audioEnabled true.
     * publisherAudioEnabled is read from the member when the event is built.
     */
    class MicToggled(unmute: Boolean, member: RoomMember) :
        MonitoringEvent.AudioChanged(if (unmute) "UNMUTE_MIC" else "MUTE_MIC", member, unmute, member.isPublisherAudio)
}
