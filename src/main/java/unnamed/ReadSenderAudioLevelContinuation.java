/*
 * Suspending block that sets a captured audio level on a captured StatsCollector. create copies it
 * for a new continuation, and invoke builds a copy and runs its body at once.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.util.webrtc.WebRtcStatsReportUtil$readSenderAudioLevel$2$1$1$1", f = "WebRtcStatsReportUtil.kt", l = {}, m = "invokeSuspend")
public final class ReadSenderAudioLevelContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StatsCollector $sender;
    public final float $audioLevel;

    // The level is captured at construction, so every copy made by create or invoke writes the
    // same value.
    public ReadSenderAudioLevelContinuation(StatsCollector statsCollector, float f, Continuation<? super ReadSenderAudioLevelContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$sender = statsCollector;
        this.$audioLevel = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReadSenderAudioLevelContinuation(this.$sender, this.$audioLevel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The body has no suspension points, so calling invokeSuspend directly finishes the work
        // before invoke returns Unit.
        Object unused = new ReadSenderAudioLevelContinuation(this.$sender, this.$audioLevel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed earlier result is rethrown here, before the level is written.
        ResultKt.throwOnFailure(obj);
        this.$sender.setAudioLevel(this.$audioLevel);
        return Unit.INSTANCE;
    }
}
