/*
 * Each subclass fixes the eventName string that the monitor records. The six objects carry only
 * that name, while the classes add the stream, error, ICE or session-description details of their
 * kind. Because the class is sealed, these are all its kinds, so a when over them can cover every
 * case.
 */
package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * One event of the audio bridge (the conference's mixed audio connection) that the conference
 * monitor records under its name, with the fields its kind carries.
 */
sealed class AudioBridgeEvent(@JvmField val eventName: String) {
    /**
     * These are objects rather than classes because the states carry no data, so one shared
     * instance of each serves every record.
     */
    object Initializing : AudioBridgeEvent("INITIALIZING")
    object Initialized : AudioBridgeEvent("INITIALIZED")
    object Ready : AudioBridgeEvent("READY")
    object Stopped : AudioBridgeEvent("STOPPED")
    object Reconnecting : AudioBridgeEvent("RECONNECTING")
    object Unknown : AudioBridgeEvent("UNKNOWN")

    /**
     * Records two separate flags: whether the joining member's own audio is on, and whether its
     * publisher's audio is on.
     */
    class ConfUserJoined(
        @JvmField val confUserId: String,
        @JvmField val streamId: String,
        @JvmField val userRole: String,
        @JvmField val audioEnabled: Boolean,
        @JvmField val publisherAudioEnabled: Boolean,
    ) : AudioBridgeEvent("CONF_USER_JOINED")

    /**
     * StreamAdded has the same three fields as StreamRemoved, so only the recorded name tells the
     * two apart.
     */
    class StreamAdded(@JvmField val userId: String, @JvmField val streamId: String, @JvmField val userRole: String) :
        AudioBridgeEvent("STREAM_ADDED")

    class StreamRemoved(@JvmField val userId: String, @JvmField val streamId: String, @JvmField val userRole: String) :
        AudioBridgeEvent("STREAM_REMOVED")

    /**
     * ErrorOccurred and ErrorReported both hold only an error name, so their eventName is the only
     * difference between them.
     */
    class ErrorOccurred(@JvmField val errorName: String) : AudioBridgeEvent("ERROR_OCCURRED")
    class ErrorReported(@JvmField val errorName: String) : AudioBridgeEvent("ERROR_REPORTED")
    /**
     * Both fields are nullable, so a failure or a close can be recorded without a message, a cause
     * or a reason.
     */
    class ConnectionFailed(@JvmField val message: String?, @JvmField val cause: String?) : AudioBridgeEvent("CONNECTION_FAILED")
    class Closed(@JvmField val reason: String?, @JvmField val message: String?) : AudioBridgeEvent("CLOSED")
    class StateChanged(@JvmField val state: PeerConnection.IceConnectionState) : AudioBridgeEvent("ICE_CONNECTION_STATE")
    class ConnectionStateChanged(@JvmField val state: PeerConnection.PeerConnectionState) : AudioBridgeEvent("PEER_CONNECTION_STATE")
    class IceCandidateGathered(@JvmField val candidate: IceCandidate) : AudioBridgeEvent("ICE_CANDIDATE")
    class SessionDescriptionSet(@JvmField val sessionDescription: SessionDescription) : AudioBridgeEvent("SESSION_DESCRIPTION")
    /**
     * Holds the whole MediaServerError object rather than a name string.
     */
    class MediaServerFailed(@JvmField val error: MediaServerError) : AudioBridgeEvent("MEDIA_SERVER_FAILED")
}
