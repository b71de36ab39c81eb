/*
 * Static entry points annotated @CalledByNative for four WebRTC PeerConnection observer events.
 * Each takes the observer and the event data and returns without passing anything to the observer.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

/**
 * No-op observer callbacks invoked from native code.
 */
public final class PeerConnectionObserverBridge {

  /**
   * Names and parameter types must stay as they are, since native code calls these methods by that
   * signature.
   */
  @CalledByNative("Observer")
  public static void onIceConnectionChange(PeerConnection.Observer observer, PeerConnection.IceConnectionState newState) {
  }

  @CalledByNative("Observer")
  public static void onConnectionChange(PeerConnection.Observer observer, PeerConnection.PeerConnectionState newState) {
  }

  @CalledByNative("Observer")
  public static void onTrack(PeerConnection.Observer observer, RtpTransceiver transceiver) {
  }

  @CalledByNative("Observer")
  public static void onSelectedCandidatePairChanged(PeerConnection.Observer observer, CandidatePairChangeEvent event) {
  }
}
