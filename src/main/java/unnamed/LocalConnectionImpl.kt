package unnamed

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class LocalConnectionImpl : VideoRoomConnection() {

  /**
   * Does nothing when webRtcConnection is null, and then neither onSwitched nor onError is called.
   */
  fun switchCamera(onSwitched: (Boolean) -> Unit, onError: () -> Unit) {
    coroutineScope.launch {
      webRtcConnection?.switchCamera(onSwitched, onError)
    }
  }

  fun changeScreenCaptureFormat(width: Int, height: Int) {
    coroutineScope.launch {
      webRtcConnection?.changeScreenCaptureFormat(width, height)
    }
  }

  private suspend fun createPeerConnection(pluginId: Long, sessionId: Long) {
    logger.debug { "The local peer connection for the plugin id '$pluginId' is created." }

    // Bridges callbacks from the WebRTC connection into this room connection; each getter switches
    // to Dispatchers.Main and yields null when no listener is set.
    val webRtcConnectionOutput = object : WebRtcConnectionOutput {

      override suspend fun getAudioLevelMembers(): AudioLevelMembers? =
        withContext(Dispatchers.Main) {
          listener?.getAudioLevelMembers()
        }

      override suspend fun getScreenCaptureIntent(): Intent? =
        withContext(Dispatchers.Main) {
          listener?.getScreenCaptureIntent()
        }

      override suspend fun getUserProperty() =
        withContext(Dispatchers.Main) {
          sessionProperties.getUserProperty()
        }

      override suspend fun getVideoViewRenderer(sourceType: VideoSourceType): VideoViewRenderer? =
        withContext(Dispatchers.Main) {
          listener?.getVideoViewRenderer(sourceType)
        }

      override fun onConnectionClosed() {
        coroutineScope.launch {
          // Cleared inside coroutineScope, the same scope in which switchCamera and
          // changeScreenCaptureFormat read it, so later calls become no-ops.
          webRtcConnection = null
        }
      }

      override fun onError(error: WebRtcError) {
        coroutineScope.launch {
          // Only local connection errors are forwarded to the listener
          (error as? LocalConnectionError)?.let { listener?.onError(it) }
        }
      }

      override fun onFirstFrameRendered(sourceType: VideoSourceType) {
        coroutineScope.launch {
          listener?.onFirstFrameRendered(sourceType)
        }
      }

      override fun onFrameResolutionChanged(sourceType: VideoSourceType, width: Int, height: Int, rotation: Int) {
        coroutineScope.launch {
          listener?.onFrameResolutionChanged(sourceType, width, height, rotation)
        }
      }

      override fun onIceCandidate(candidate: IceCandidate) {
        coroutineScope.launch {
          sendIceCandidate(null, pluginId, candidate)
        }
      }

      override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        coroutineScope.launch {
          if (state == PeerConnection.IceConnectionState.CONNECTED) {
            onIceConnected(pluginId, sessionId)
          } else if (state == PeerConnection.IceConnectionState.FAILED) {
            // The peer connection is closed before the failure is reported. States other than
            // CONNECTED and FAILED are ignored.
            closePeerConnection(pluginId, sessionId, false)
            notifyConnectionFailed(null, pluginId)
          }
        }
      }

      override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
        coroutineScope.launch {
          // Gathering completion is reported only once, on COMPLETE; NEW and GATHERING are
          // ignored.
          if (state == PeerConnection.IceGatheringState.COMPLETE) {
            sendIceGatheringCompleted(null, pluginId)
          }
        }
      }

      override fun onOfferCreated(sessionDescription: SessionDescription, tracks: List<TrackInfo>?) {
        coroutineScope.launch {
          sendOffer(pluginId, sessionId, sessionDescription.description, tracks!!)
        }
      }
    }
  }
}
