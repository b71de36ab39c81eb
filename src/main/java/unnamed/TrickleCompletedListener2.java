/*
 * Handles a raw response string for an AudioBridge. It logs the text when both FileLogger flags
 * are on, parses it into a ConferenceResponse, and runs onCompleted only for an acknowledged
 * TRICKLE_COMPLETED media event.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

public final class TrickleCompletedListener2 extends Lambda implements Function1 {
    public final AudioBridge bridge;
    public final Function0<Unit> onCompleted;

    public TrickleCompletedListener2(AudioBridge bridge, Function0<Unit> onCompleted) {
        super(1);
        this.bridge = bridge;
        this.onCompleted = onCompleted;
    }

    @Override
    public final Object invoke(Object value) {
        String response = (String) value;
        AudioBridge audioBridge = this.bridge;
        boolean debugEnabled = FileLogger.debugEnabled;
        if (FileLogger.enabled && debugEnabled) {
            // The log tag joins the bridge's class name and identity hash with a dash, so lines
            // from separate bridge instances can be told apart.
            Log.d(TextJoiner.join(audioBridge.getClass().getSimpleName(), "-",
                            Integer.valueOf(System.identityHashCode(audioBridge))),
                    "TrickleCompleted-Response-AudioBridge = " + response);
        }
        ConferenceResponse.Companion companion = ConferenceResponse.Companion;
        // A null response throws here, before parsing.
        Intrinsics.checkNotNullExpressionValue(response, "it");
        ConferenceResponse fromJson = companion.fromJson(response);
        Function0<Unit> callback = this.onCompleted;
        EventType eventType = fromJson.mediaEvent;
        String eventName = null;
        WebRtcEvent webRtcEvent = eventType == null ? null : eventType.webRtcEvent;
        if (webRtcEvent != null) {
            eventName = webRtcEvent.event;
        }
        SignalingType signalingType = null;
        // Picks the first SignalingType whose name equals the event name ignoring case, e.g.
        // "trickle_completed" matches TRICKLE_COMPLETED; a missing event or an unknown name leaves
        // it null, and then no callback runs.
        for (SignalingType candidate : SignalingType.values()) {
            if (StringsKt.equals(candidate.name(), eventName, true)) {
                signalingType = candidate;
                break;
            }
        }
        if (signalingType == SignalingType.TRICKLE_COMPLETED && fromJson.status == Status2.ACK && callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
