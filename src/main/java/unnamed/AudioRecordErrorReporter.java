/*
 * Turns WebRTC audio-record error callbacks into AudioRecordFailure values. Each callback logs a
 * lazily built message against the scope, then passes a failure to errorCallback. Record and init
 * errors carry no code and the constant 5, while start errors carry the error code's ordinal and
 * 4.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioRecordErrorReporter implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final PeerConnectionManager scope;
    public final Function1<AudioFailure, Unit> errorCallback;

    public AudioRecordErrorReporter(PeerConnectionManager scope, Function1<? super AudioFailure, Unit> function1) {
        this.scope = scope;
        this.errorCallback = (Function1<AudioFailure, Unit>) function1;
    }

    @Override
    public final void onWebRtcAudioRecordError(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        // The message lambda is handed over unbuilt, so the string is assembled only if logDebug
        // invokes it.
        LoggingExtensionsKt.logDebug(this.scope, new RecordErrorLambda(str));
        this.errorCallback.invoke(new AudioFailure.AudioRecordFailure((Integer) null, str, 5));
    }

    @Override
    public final void onWebRtcAudioRecordInitError(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        LoggingExtensionsKt.logDebug(this.scope, new RecordInitErrorLambda(str));
        this.errorCallback.invoke(new AudioFailure.AudioRecordFailure((Integer) null, str, 5));
    }

    @Override
    public final void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String str) {
        Intrinsics.checkNotNullParameter(audioRecordStartErrorCode, "errorCode");
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        LoggingExtensionsKt.logDebug(this.scope, new RecordStartErrorLambda(audioRecordStartErrorCode, str));
        // The code is the enum ordinal, so the first constant gives 0, and reordering the enum's
        // constants changes the codes sent.
        this.errorCallback.invoke(new AudioFailure.AudioRecordFailure(Integer.valueOf(audioRecordStartErrorCode.ordinal()), str, 4));
    }
}
