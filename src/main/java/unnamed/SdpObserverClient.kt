/*
 * Implements the WebRTC SdpObserver that drives the offer/answer steps of one peer connection and
 * passes each result to the session repository. A created description is kept in `description`,
 * may get an audio bandwidth line, and is applied as the local description. The next onSetSuccess
 * uses whether `description` is set to tell a local set from a remote one. Publishers then forward
 * their description, in one media mode with a list of changed tracks, while subscribers create an
 * answer after a remote set and hand it over after the local set. Every callback runs in a
 * coroutine launched on the given scope, and failures become SdpCreateFailure or SdpSetFailure
 * session states.
 */
package unnamed

import android.util.Log
import java.io.StringReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import unnamed.IceFailure.SdpCreateFailure
import unnamed.IceFailure.SdpSetFailure
import unnamed.SessionHost as Mediator
import unnamed.SessionRepository as WebRtcConnectionOutput

/**
 * One instance serves as the observer for both the create and the set calls on its peer
 * connection, so the stored state, not the callback alone, decides the next step.
 */
class SdpObserverClient(
    private val callableName: String,
    private val isPublisher: Boolean,
    mediator: Mediator,
    private val pluginType: PluginType,
    private val peerConnection: PeerConnection,
    private val connectionOutput: WebRtcConnectionOutput,
    private val coroutineScope: CoroutineScope,
    monitorDataManager: MonitorDataManager
) : SdpObserver {

    interface ConnectionFactory {
        fun create(
            callableName: String,
            isPublisher: Boolean,
            pluginType: PluginType,
            handleId: Long,
            peerConnection: PeerConnection,
            connectionOutput: WebRtcConnectionOutput,
            coroutineScope: CoroutineScope
        ): SdpObserverClient
    }

    /**
     * Puts both receive keys in the mandatory list, with the boolean as a string; the only call
     * passes true, when a subscriber answers.
     */
    private fun createMediaConstraints(mandatory: Boolean): MediaConstraints {
        return MediaConstraints().also {
            val keyValuePairs = listOf(
                MediaConstraints.KeyValuePair("OfferToReceiveAudio", mandatory.toString()),
                MediaConstraints.KeyValuePair("OfferToReceiveVideo", mandatory.toString())
            )
            it.mandatory.addAll(keyValuePairs)
        }
    }

    /**
     * Read once at construction; onSetSuccess switches on this value.
     */
    private val mediaMode = mediator.session.mediaMode

    /**
     * Track snapshot from the previous publisher set, in media mode 1, compared by mid to find
     * transceivers whose inactive state changed.
     */
    private val pastTracks = ArrayList<TrackRequest>()
    /**
     * Non-null from onCreateSuccess until the matching onSetSuccess clears it, so null there means
     * the set was for a remote description.
     */
    private var description: SessionDescription? = null
    /**
     * Bits per second; a value of zero or below adds no limit. It is used once and reset to -1
     * after any audiobridge publisher description is created.
     */
    var bitrate = -1

    /**
     * Logs the error, then reports it as a session state from the coroutine.
     */
    override fun onCreateFailure(error: String) {
        coroutineScope.launch {
            this@SdpObserverClient.logErrorCallable(callableName) {
                "onCreateFailure:: error=$error"
            }
            connectionOutput.setSessionState(SdpCreateFailure(error))
        }
    }

    override fun onCreateSuccess(sdp: SessionDescription) {
        coroutineScope.launch {
            this@SdpObserverClient.logDebugCallable(callableName) {
                "onCreateSuccess:: type=${sdp.type}, description=${sdp.description}"
            }

            // Stored before any edit so that the following onSetSuccess treats the set as local
            // even when no edit happens.
            description = sdp

            if (isPublisher && pluginType == PluginType.AUDIOBRIDGE) {
                var editedDescription: SessionDescription? = sdp

                // Limit bitrate for publisher
                if ((bitrate > 0) && (editedDescription != null)) {
                    // Integer division truncates: 64000 gives b=AS:64 and 32500 gives b=AS:32.
                    val kbps = bitrate / 1000
                    val content = editedDescription.description

                    // readLines drops the line endings, so the lines are joined again with CRLF
                    // below.
                    val contentsLines = StringReader(content)
                        .readLines()
                        .toMutableList()

                    // Insert b=AS:<kbps> after the a=mid:audio line
                    val index = contentsLines.indexOfFirst { it.contains("a=mid:audio") }
                    // Without an a=mid:audio line the description stays unchanged, but bitrate is
                    // still reset.
                    if (index != -1) {
                        contentsLines.add(index + 1, "b=AS:$kbps")

                        // Reassemble the content string
                        val newContents = contentsLines.joinToString(separator = "\r\n", postfix = "\r\n")

                        editedDescription = SessionDescription(
                            editedDescription.type,
                            newContents
                        )
                    }
                }

                description = editedDescription
                bitrate = -1
            }

            this@SdpObserverClient.logDebugCallable(callableName) {
                "onCreateSuccess:: type=${sdp.type}, editedDescription=${description?.description}"
            }

            // Passing this observer means the result of setting the local description comes back
            // to onSetSuccess or onSetFailure here.
            peerConnection.setLocalDescription(this@SdpObserverClient, description)
        }
    }

    override fun onSetFailure(error: String) {
        coroutineScope.launch {
            this@SdpObserverClient.logErrorCallable(callableName) {
                "onSetFailure:: error=$error"
            }
            connectionOutput.setSessionState(SdpSetFailure(error))
        }
    }

    override fun onSetSuccess() {
        coroutineScope.launch {
            if (LogConfig.isLogEnabled) {
                Log.i(this@SdpObserverClient.javaClass.simpleName + "-" + callableName, "onSetSuccess")
            }

            // In case of createAnswer / createOffer we must pass the local description
            // otherwise we must pass remote
            if (description != null) {
                // A non-null description means this set applied the locally created one.
                connectionOutput.setLocalDescription(peerConnection.localDescription)
            } else {
                connectionOutput.onRemoteDescription(peerConnection.remoteDescription)
            }

            if (isPublisher) {
                val description = description
                if (description == null) {
                    // For a publisher, a null description means the remote description was just
                    // set, so nothing more is forwarded.
                    this@SdpObserverClient.description = null
                    return@launch
                }
                if (pluginType == PluginType.AUDIOBRIDGE) {
                    // Audiobridge publishers skip the media-mode track handling.
                    connectionOutput.setRemoteDescription(description, null)
                    this@SdpObserverClient.description = null
                    return@launch
                }
                // Ordinal 0 forwards with no track list, 1 works out the changed tracks, and any
                // other mode only clears the stored description.
                when (MediaModes.ordinalOf(mediaMode)) {
                    0 -> {
                        connectionOutput.setRemoteDescription(description, null)
                        this@SdpObserverClient.description = null
                        return@launch
                    }
                    1 -> {
                        this@SdpObserverClient.logDebugCallable(callableName) {
                            "onSetSuccess:: pastTracks=$pastTracks"
                        }

                        val currentTracks = mutableListOf<TrackRequest>()

                        val authToken = this@SdpObserverClient.connectionOutput.getAuthToken()

                        // Will contain current audio + video(s) transceivers
                        peerConnection.transceivers.forEach { transceiver ->
                            val transceiverInactive = transceiver.direction == RtpTransceiver.RtpTransceiverDirection.INACTIVE

                            // Matches the sender's stream id list by equality: audio or camera
                            // streams give 1, screen gives 2, anything else -1.
                            val type = when (transceiver.sender.streams) {
                                LocalPeerConnectionImpl.AUDIO_STREAM_IDS,
                                LocalPeerConnectionImpl.CAMERA_STREAM_IDS -> {
                                    1
                                }
                                LocalPeerConnectionImpl.SCREEN_STREAM_IDS -> {
                                    2
                                }
                                else -> {
                                    -1
                                }
                            }

                            val data = Json.encodeToString(
                                TrackPayload(
                                    type,
                                    authToken
                                )
                            )

                            // The isNew flag: a mid with no past entry yields null, which never
                            // equals a Boolean, so it counts as new. A track past ended=false and
                            // now inactive is new, and one inactive in both rounds is not.
                            val trackRequest = TrackRequest(
                                transceiver.mid,
                                transceiverInactive,
                                type,
                                pastTracks.find { it.mid == transceiver.mid }?.ended != transceiverInactive,
                                data
                            )
                            currentTracks.add(trackRequest)
                        }

                        // The snapshot is replaced only after every flag is computed, so the next
                        // round compares against this one.
                        pastTracks.clear()
                        pastTracks.addAll(currentTracks)

                        this@SdpObserverClient.logDebugCallable(callableName) {
                            "onSetSuccess:: currentTracks=$currentTracks"
                        }

                        // Only tracks whose inactive state changed, or whose mid has no earlier
                        // entry, are forwarded with the description.
                        val newTracks = mutableListOf<TrackRequest>()

                        currentTracks.forEach { track ->
                            if (track.isNew) {
                                newTracks.add(track)
                            }
                        }

                        this@SdpObserverClient.logDebugCallable(callableName) {
                            "onSetSuccess:: newTracks=$newTracks"
                        }

                        connectionOutput.setRemoteDescription(description, newTracks)
                        this@SdpObserverClient.description = null
                        return@launch
                    }
                    else -> {
                        this@SdpObserverClient.description = null
                        return@launch
                    }
                }
            } else {
                val description = description
                if (description == null) {
                    // A subscriber that just set the remote offer creates an answer; its
                    // onCreateSuccess stores and applies it, and the next onSetSuccess lands in
                    // the else branch.
                    peerConnection.createAnswer(this@SdpObserverClient, this@SdpObserverClient.createMediaConstraints(/* mandatory = */ true))
                } else {
                    // After the local answer is set it is handed over and cleared, so the next
                    // remote offer leads to a new answer.
                    connectionOutput.setLocalAnswer(description)
                    this@SdpObserverClient.description = null
                }
            }
        }
    }

}
