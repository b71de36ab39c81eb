/*
 * Callback that runs after a pong is sent on an SSE realtime channel and logs that event when
 * debug logging is switched on.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class PongSentLambda extends Lambda implements Function1 {
    public final SseRealtimeChannel owner;
    public final boolean debugLogging;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        LogConfig.Companion companion = LogConfig.Companion;
        SseRealtimeChannel owner = this.owner;
        // A line is logged only when this instance's debugLogging flag, LogConfig.verbose and
        // LogConfig.enabled are all true.
        boolean logPong = debugLogging && LogConfig.verbose;
        if (LogConfig.enabled && logPong) {
            // The tag joins the channel's simple class name and its identity hash, e.g.
            // "SseRealtimeChannel-12345", so that logs from separate channel instances can be told
            // apart.
            Log.i(owner.getClass().getSimpleName() + "-" + Integer.valueOf(System.identityHashCode(owner)), "Pong sent!");
            LogConfig.Companion companionAfterLog = LogConfig.Companion;
        }
        return Unit.INSTANCE;
    }

    public PongSentLambda(SseRealtimeChannel sseRealtimeChannel, boolean z) {
        super(1);
        this.owner = sseRealtimeChannel;
        this.debugLogging = z;
    }
}
