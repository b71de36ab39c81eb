/*
 * Lazily builds the log message for a record init error; for the message "busy" it returns
 * "onWebRtcAudioRecordInitError:: errorMessage=busy".
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RecordInitErrorLambda extends Lambda implements CompletionCallback {
    public final String errorMessage;

    public RecordInitErrorLambda(String str) {
        super(0);
        this.errorMessage = str;
    }

    @Override
    public final Object onComplete() {
        return Intrinsics.stringPlus("onWebRtcAudioRecordInitError:: errorMessage=", this.errorMessage);
    }
}
