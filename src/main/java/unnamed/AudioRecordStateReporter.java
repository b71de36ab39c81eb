/*
 * A JavaAudioDeviceModule record-state callback whose two hooks only write a debug line through
 * logDebug, tagged with the PeerConnectionManager given at construction.
 */
package unnamed;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Logs when WebRTC's audio recording starts and stops.
 */
public final class AudioRecordStateReporter implements JavaAudioDeviceModule.AudioRecordStateCallback {
    /**
     * Serves only as the tag for these log lines; this class calls nothing on it.
     */
    public final PeerConnectionManager scope;

    public AudioRecordStateReporter(PeerConnectionManager scope) {
        this.scope = scope;
    }

    @Override
    public final void onWebRtcAudioRecordStart() {
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioRecordStart");
    }

    @Override
    public final void onWebRtcAudioRecordStop() {
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioRecordStop");
    }
}
