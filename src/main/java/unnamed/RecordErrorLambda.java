/*
 * Lazily builds the log message for a record error; for the message "busy" it returns
 * "onWebRtcAudioRecordError:: errorMessage=busy".
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RecordErrorLambda extends Lambda implements CompletionCallback {
    public final String errorMessage;

    public RecordErrorLambda(String str) {
        super(0);
        this.errorMessage = str;
    }

    @Override
    public final Object onComplete() {
        return Intrinsics.stringPlus("onWebRtcAudioRecordError:: errorMessage=", this.errorMessage);
    }
}
