/*
 * Pairs a running talk with a join request status, as a suspend function of three arguments: talk,
 * status and continuation. invoke creates a new instance holding both values and returns the pair
 * at once, without suspending. invokeSuspend builds the same pair from an instance's fields.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;

import com.zoho.showtime.viewer.model.RunningTalk;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initObservable$3", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class RunningTalkCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Set by invoke on the new instance before the pair is read.
    public RunningTalk talk;

    public JoinRequestStatus status;

    public RunningTalkCombiner(Continuation<? super RunningTalkCombiner> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        RunningTalk runningTalk = (RunningTalk) o;
        JoinRequestStatus joinStatus = (JoinRequestStatus) o1;
        Continuation continuation = (Continuation) o2;
        RunningTalkCombiner runningTalkCombiner = new RunningTalkCombiner(continuation);
        runningTalkCombiner.talk = runningTalk;
        runningTalkCombiner.status = joinStatus;
        Unit unitValue = Unit.INSTANCE;
        // Passing Unit means this check cannot throw, since Unit is not a failure result.
        ResultKt.throwOnFailure(unitValue);
        RunningTalk talk = runningTalkCombiner.talk;
        JoinRequestStatus status = runningTalkCombiner.status;
        return new Pair<>(talk, status);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RunningTalk talk = this.talk;
        JoinRequestStatus status = this.status;
        return new Pair<>(talk, status);
    }
}
