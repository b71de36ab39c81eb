/*
 * The playout counterpart of AudioRecordStateReporter: a JavaAudioDeviceModule track-state
 * callback whose hooks only write a debug line through logDebug, tagged with the
 * PeerConnectionManager given at construction.
 */
package unnamed;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Logs when WebRTC's audio playout starts and stops.
 */
public final class AudioTrackStateReporter implements JavaAudioDeviceModule.AudioTrackStateCallback {
    public final PeerConnectionManager scope;

    public AudioTrackStateReporter(PeerConnectionManager scope) {
        this.scope = scope;
    }

    @Override
    public final void onWebRtcAudioTrackStart() {
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioTrackStart");
    }

    @Override
    public final void onWebRtcAudioTrackStop() {
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioTrackStop");
    }
}
