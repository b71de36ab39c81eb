/*
 * The three playout error hooks share one path: they check the message, log it under the
 * PeerConnectionManager tag, and hand the callback a new AudioTrackFailure. Only the start error
 * passes a numeric code; the other two pass null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Logs each WebRTC audio track (playout) error, then forwards it to the callback as an
 * AudioTrackFailure, as AudioRecordErrorReporter does for the recording side.
 */
public final class AudioTrackErrorReporter implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    public final PeerConnectionManager scope;
    public final Function1<AudioFailure, Unit> errorCallback;

    public AudioTrackErrorReporter(PeerConnectionManager scope, Function1<? super AudioFailure, Unit> function1) {
        this.scope = scope;
        // The cast drops the wildcard, because the field only ever invokes the function with an
        // AudioFailure.
        this.errorCallback = (Function1<AudioFailure, Unit>) function1;
    }

    @Override
    public final void onWebRtcAudioTrackError(String str) {
        // Kotlin's checkNotNullParameter throws before anything is logged if WebRTC passes a null
        // message.
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioTrackError:: errorMessage=" + str);
        this.errorCallback.invoke(new AudioFailure.AudioTrackFailure((Integer) null, str, 5));
    }

    @Override
    public final void onWebRtcAudioTrackInitError(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioTrackInitError:: errorMessage=" + str);
        this.errorCallback.invoke(new AudioFailure.AudioTrackFailure((Integer) null, str, 5));
    }

    @Override
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String str) {
        Intrinsics.checkNotNullParameter(audioTrackStartErrorCode, "errorCode");
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        ZcExtensionsKt.logDebug(this.scope, () -> "onWebRtcAudioTrackStartError:: errorCode=" + audioTrackStartErrorCode + ", errorMessage=" + str);
        // The code sent is the enum constant's ordinal, so its value comes from the constant's
        // position in WebRTC's AudioTrackStartErrorCode, not from a named code.
        this.errorCallback.invoke(new AudioFailure.AudioTrackFailure(Integer.valueOf(audioTrackStartErrorCode.ordinal()), str, 4));
    }
}
