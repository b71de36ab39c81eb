/*
 * The level is fixed when the coroutine object is constructed. The constructor stores the
 * collector and the level, and create copies both into a new instance for each start. invoke runs
 * that copy with Unit, so invokeSuspend makes exactly one onAudioLevelRead call per start. The
 * body never suspends, so the call happens before the coroutine finishes.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that hands statsCollector the receiver's audio level that was read.
 */
@DebugMetadata(c = "com.zoho.showtime.conference.util.webrtc.WebRtcStatsReportUtil$readReceiverAudioLevel$2$1$1$1", f = "WebRtcStatsReportUtil.kt", l = {}, m = "invokeSuspend")
public final class ReceiverAudioLevelCoroutine extends SuspendLambda implements Function2 {
    // Set once in the constructor; every run reports this same value.
    public final float receiverAudioLevel;
    public final StatsCollector statsCollector;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ReceiverAudioLevelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReceiverAudioLevelCoroutine(StatsCollector statsCollector, float f, Continuation<? super ReceiverAudioLevelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.statsCollector = statsCollector;
        this.receiverAudioLevel = f;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReceiverAudioLevelCoroutine(this.statsCollector, this.receiverAudioLevel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so onAudioLevelRead is not called in that case.
        ResultKt.throwOnFailure(obj);
        this.statsCollector.onAudioLevelRead(this.receiverAudioLevel);
        return Unit.INSTANCE;
    }
}
