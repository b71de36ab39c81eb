/*
 * Models each thing reported about the local member as one immutable event object, with a fixed
 * eventName string per kind. Every subclass passes its own name up to MemberEvent and adds only
 * the payload that kind needs, such as audio and video flags, a track, a source, frame sizes or an
 * error. Because the hierarchy is sealed, a consumer can switch over every kind with an exhaustive
 * when. The alias subclasses pass through their parent's constructor, so they carry the parent's
 * eventName and fields, and an is-check on the parent type matches them too. All fields are
 * @JvmField, so Java callers read them as plain fields.
 */
package unnamed

/**
 * What happened to the local member, for the conference's monitoring: attempts, successes and
 * failures to connect, disconnect, mute and unmute its camera, screen and tracks, its frames, and
 * the errors and reconnections of its connection. Each event names the member and, under
 * eventName, what happened. Some events are known to their callers under a second name; those
 * extend the event they are.
 */
sealed class MemberEvent(
    @JvmField val eventName: String,
    @JvmField val member: LocalMemberWrapper,
) {
    /**
     * Copied from member.label once, when the event is built, so later reads return the label as
     * it was then rather than reading member again.
     */
    @JvmField
    val memberId: String = member.label

    /**
     * The two flags record which media the camera connect covered; the matching success and
     * failure events carry the same pair, so an attempt can be paired with its outcome.
     */
    class ConnectCameraAttempt(member: LocalMemberWrapper, @JvmField val audioEnabled: Boolean, @JvmField val videoEnabled: Boolean) :
        MemberEvent("CONNECT_CAMERA_ATTEMPT", member)

    class ConnectCameraSuccess(member: LocalMemberWrapper, @JvmField val audioEnabled: Boolean, @JvmField val videoEnabled: Boolean) :
        MemberEvent("CONNECT_CAMERA_SUCCESS", member)

    class ConnectCameraFailure(
        member: LocalMemberWrapper,
        @JvmField val audioEnabled: Boolean,
        @JvmField val videoEnabled: Boolean,
        @JvmField val error: ErrorInfo,
    ) : MemberEvent("CONNECT_CAMERA_FAILURE", member)

    class DisconnectCameraAttempt(member: LocalMemberWrapper, @JvmField val audioEnabled: Boolean, @JvmField val videoEnabled: Boolean) :
        MemberEvent("DISCONNECT_CAMERA_ATTEMPT", member)

    class DisconnectCameraSuccess(member: LocalMemberWrapper, @JvmField val audioEnabled: Boolean, @JvmField val videoEnabled: Boolean) :
        MemberEvent("DISCONNECT_CAMERA_SUCCESS", member)

    class DisconnectCameraFailure(
        member: LocalMemberWrapper,
        @JvmField val audioEnabled: Boolean,
        @JvmField val videoEnabled: Boolean,
        @JvmField val error: ErrorInfo,
    ) : MemberEvent("DISCONNECT_CAMERA_FAILURE", member)

    /**
     * Screen events carry no audio or video flags; the failure kind adds only the error.
     */
    class ConnectScreenAttempt(member: LocalMemberWrapper) : MemberEvent("CONNECT_SCREEN_ATTEMPT", member)

    class ConnectScreenSuccess(member: LocalMemberWrapper) : MemberEvent("CONNECT_SCREEN_SUCCESS", member)

    class ConnectScreenFailure(member: LocalMemberWrapper, @JvmField val error: ErrorInfo) : MemberEvent("CONNECT_SCREEN_FAILURE", member)

    class DisconnectScreenAttempt(member: LocalMemberWrapper) : MemberEvent("DISCONNECT_SCREEN_ATTEMPT", member)

    class DisconnectScreenSuccess(member: LocalMemberWrapper) : MemberEvent("DISCONNECT_SCREEN_SUCCESS", member)

    class DisconnectScreenFailure(member: LocalMemberWrapper, @JvmField val error: ErrorInfo) :
        MemberEvent("DISCONNECT_SCREEN_FAILURE", member)

    /**
     * The track arrives as a plain constructor parameter and is stored in the body field, giving
     * the same public mediaTrack field as the constructor properties of the other track events.
     */
    class MuteTrackAttempt(member: LocalMemberWrapper, track: MediaTrack) : MemberEvent("MUTE_TRACK_ATTEMPT", member) {
        @JvmField
        val mediaTrack: MediaTrack = track
    }

    class MuteTrackSuccess(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack) : MemberEvent("MUTE_TRACK_SUCCESS", member)

    /**
     * Track failures hold their error as a LabelledItem, while camera and screen failures hold an
     * ErrorInfo, so code that reads error must branch by event kind.
     */
    class MuteTrackFailure(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack, @JvmField val error: LabelledItem) :
        MemberEvent("MUTE_TRACK_FAILURE", member)

    class UnmuteTrackAttempt(member: LocalMemberWrapper, track: MediaTrack) : MemberEvent("UNMUTE_TRACK_ATTEMPT", member) {
        @JvmField
        val mediaTrack: MediaTrack = track
    }

    class UnmuteTrackSuccess(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack) : MemberEvent("UNMUTE_TRACK_SUCCESS", member)

    class UnmuteTrackFailure(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack, @JvmField val error: LabelledItem) :
        MemberEvent("UNMUTE_TRACK_FAILURE", member)

    open class AudioPropChange(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack) : MemberEvent("AUDIO_PROP_CHANGE", member)

    /**
     * Reports eventName AUDIO_PROP_CHANGE, the same as its parent, so only a type check, not the
     * name, tells the two apart.
     */
    class AudioTrackStateChanged(member: LocalMemberWrapper, mediaTrack: MediaTrack) : AudioPropChange(member, mediaTrack)

    open class VideoPropChange(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack) : MemberEvent("VIDEO_PROP_CHANGE", member)

    class VideoTrackStateChanged(member: LocalMemberWrapper, mediaTrack: MediaTrack) : VideoPropChange(member, mediaTrack)

    class MemberDisconnected(member: LocalMemberWrapper) : MemberEvent("MEMBER_DISCONNECTED", member)

    class FirstFrameRendered(member: LocalMemberWrapper, @JvmField val source: MediaSource2) : MemberEvent("FIRST_FRAME_RENDERED", member)

    /**
     * Width, height and rotation are stored exactly as passed; nothing here checks their range.
     */
    class FrameResolutionChanged(
        member: LocalMemberWrapper,
        @JvmField val source: MediaSource2,
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val rotation: Int,
    ) : MemberEvent("FRAME_RESOLUTION_CHANGED", member)

    /**
     * The nested class shares its simple name with unnamed.MediaEvent, so the payload type must be
     * written with its package to avoid resolving to this class.
     */
    open class MediaEvent(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack, @JvmField val mediaEvent: unnamed.MediaEvent) :
        MemberEvent("MEDIA_EVENT", member)

    class MediaEventReceived(member: LocalMemberWrapper, mediaTrack: MediaTrack, mediaEvent: unnamed.MediaEvent) :
        MediaEvent(member, mediaTrack, mediaEvent)

    open class Fallback(member: LocalMemberWrapper, @JvmField val mediaTrack: MediaTrack, @JvmField val reason: String) :
        MemberEvent("FALLBACK", member)

    class TrackDisabled(member: LocalMemberWrapper, mediaTrack: MediaTrack, reason: String) : Fallback(member, mediaTrack, reason)

    open class ReconnectionStateChange(member: LocalMemberWrapper, @JvmField val state: ConnectionState, @JvmField val cause: ReconnectionCause) :
        MemberEvent("RECONNECTION_STATE_CHANGE", member)

    class ConnectionStateChanged(member: LocalMemberWrapper, state: ConnectionState, cause: ReconnectionCause) :
        ReconnectionStateChange(member, state, cause)

    open class ConnectionError(member: LocalMemberWrapper, @JvmField val error: MediaError) : MemberEvent("CONNECTION_ERROR", member)

    class ErrorOccurred(member: LocalMemberWrapper, error: MediaError) : ConnectionError(member, error)

    open class VideoCapturerError(member: LocalMemberWrapper, @JvmField val source: MediaSource2, @JvmField val error: MediaError) :
        MemberEvent("VIDEO_CAPTURER_ERROR", member)

    /**
     * Inside this class the bare name VideoCapturerError would mean the nested event, hence the
     * qualified type; it is handed on as the parent's MediaError field.
     */
    class VideoCapturerFailed(member: LocalMemberWrapper, source: MediaSource2, error: unnamed.VideoCapturerError) :
        VideoCapturerError(member, source, error)

    open class VideoDeviceError(member: LocalMemberWrapper, @JvmField val source: MediaSource2, @JvmField val error: MediaError) :
        MemberEvent("VIDEO_DEVICE_ERROR", member)

    class VideoDeviceFailed(member: LocalMemberWrapper, source: MediaSource2, error: unnamed.VideoDeviceError) :
        VideoDeviceError(member, source, error)

    open class StreamDisconnected(member: LocalMemberWrapper, @JvmField val source: MediaSource2, @JvmField val error: MediaError) :
        MemberEvent("STREAM_DISCONNECTED", member)

    /**
     * The TrackFailureCause is stored in the inherited error field, and the event reports
     * eventName STREAM_DISCONNECTED.
     */
    class TracksFailed(member: LocalMemberWrapper, source: MediaSource2, cause: TrackFailureCause) :
        StreamDisconnected(member, source, cause)

    /**
     * Prints only the kind and member, e.g. ConnectScreenAttempt(member=a), so two events of the
     * same kind for the same member print alike whatever their payload.
     */
    override fun toString(): String = "${javaClass.simpleName}(member=$memberId)"
}
