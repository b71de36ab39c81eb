/*
 * Parses a conference response from a JSON string and runs the callback only for an acknowledged
 * trickle event. The event name comes from mediaEvent.eventInfo and is matched to a SignalingType
 * by name, ignoring case.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrickleAckHandler extends Lambda implements Function1 {
    public final CompletionCallback<Unit> $callback;

    public TrickleAckHandler(CompletionCallback<Unit> completionCallback) {
        super(1);
        this.$callback = completionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        String json = (String) obj;
        ConferenceResponse.Companion companion = ConferenceResponse.Companion;
        // A null string fails here with an exception instead of reaching fromJson.
        Intrinsics.checkNotNullExpressionValue(json, "it");
        ConferenceResponse fromJson = companion.fromJson(json);
        CompletionCallback<Unit> completionCallback = this.$callback;
        WebRtcEvent mediaEvent = fromJson.mediaEvent;
        SignalingType signalingType = null;
        EventInfo eventInfo;
        String event;
        if (mediaEvent != null && (eventInfo = mediaEvent.eventInfo) != null) {
            event = eventInfo.event;
        } else {
            event = null;
        }
        // Example: event "trickle" matches TRICKLE; a missing event or an unknown name leaves the
        // type null, so the callback is not run.
        for (SignalingType candidate : SignalingType.values()) {
            if (StringsKt.equals(candidate.name(), event, true)) {
                signalingType = candidate;
                break;
            }
        }
        if (signalingType == SignalingType.TRICKLE && fromJson.status == ResponseStatus.ACK && completionCallback != null) {
            completionCallback.onComplete();
        }
        return Unit.INSTANCE;
    }
}
