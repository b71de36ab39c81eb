package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/** Listens to an audio conference: its life, its streams, its errors and its connection. */
interface AudioConferenceObserver {
    fun onAudioConferenceInitialized()

    fun onAudioConferenceConnected()

    fun onAudioConferenceClosed()

    fun onStreamPublished(audioStream: AudioStream)

    fun onStreamReceived(audioStream: AudioStream)

    fun onStreamDropped(audioStream: AudioStream)

    fun onError(error: MediaServerError)

    /** An error that the conference survives; nothing to do by default. */
    fun onNonFatalError(message: String?, cause: String?) {
    }

    fun notifyAudioConferenceChanges(message: String?, reason: String?)

    fun onReconnection(cause: ReconnectionCause)

    fun onMediaServerEvent(mediaServerEvent: MediaServerEvent)

    fun onLocalDescription(sdp: SessionDescription)

    fun onRemoteDescription(sdp: SessionDescription)

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState)
}
