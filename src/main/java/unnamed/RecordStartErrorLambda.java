/*
 * Lazily builds the log line for a record start error from the code's string form and the message.
 * With the message "busy", the line ends with ", errorMessage=busy". Nothing is formatted until
 * onComplete runs.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import org.webrtc.audio.JavaAudioDeviceModule;

public final class RecordStartErrorLambda extends Lambda implements CompletionCallback {
    public final JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode;
    public final String errorMessage;

    public RecordStartErrorLambda(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String str) {
        super(0);
        this.errorCode = audioRecordStartErrorCode;
        this.errorMessage = str;
    }

    @Override
    public final Object onComplete() {
        JavaAudioDeviceModule.AudioRecordStartErrorCode code = this.errorCode;
        String message = this.errorMessage;
        return "onWebRtcAudioRecordStartError:: errorCode=" + code + ", errorMessage=" + message;
    }
}
