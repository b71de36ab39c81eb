/*
 * A coroutine body that, depending on two flags fixed at construction, resets a StatsCollector's
 * value to 0.0, stops it, or does both. It first requires the WebRtcStatsReporter to be non-null,
 * and both invoke and create copy all four captured values into a new instance.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class WebRtcStatsStartCoroutine extends SuspendLambda implements Function2 {
    public final WebRtcStatsReporter statsUtil;
    public final boolean resetStats;
    public final boolean stopStats;
    public final StatsCollector statsCollector;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy synchronously, so the reset and stop have already happened when invoke
        // returns Unit.
        WebRtcStatsStartCoroutine coroutine = new WebRtcStatsStartCoroutine(statsUtil, resetStats, stopStats, statsCollector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public WebRtcStatsStartCoroutine(WebRtcStatsReporter statsUtil2, boolean resetStats2, boolean stopStats2, StatsCollector statsCollector2, Continuation<? super WebRtcStatsStartCoroutine> completion) {
        super(2, (Continuation) completion);
        this.statsUtil = statsUtil2;
        this.resetStats = resetStats2;
        this.stopStats = stopStats2;
        this.statsCollector = statsCollector2;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // Throws if the coroutine was resumed with a failure result, before either flag is
        // checked.
        ResultKt.throwOnFailure(paramObject);
        WebRtcStatsReporter statsUtil2 = this.statsUtil;
        boolean resetStats2 = this.resetStats;
        boolean stopStats2 = this.stopStats;
        StatsCollector statsCollector2 = this.statsCollector;
        // A null reporter throws NullPointerException here, before the collector is touched, so
        // neither flag takes effect in that case.
        Objects.requireNonNull(statsUtil2);
        // Reset comes before stop: with both flags true the collector is set to 0.0 and then
        // stopped; with both false the body does nothing.
        if (resetStats2) {
            statsCollector2.setValue(0.0f);
        }
        if (stopStats2) {
            statsCollector2.stop();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new WebRtcStatsStartCoroutine(statsUtil, resetStats, stopStats, statsCollector, (Continuation) completion);
    }
}
