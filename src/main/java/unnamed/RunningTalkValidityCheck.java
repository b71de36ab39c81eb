/*
 * Coroutine body that decides whether a running talk can no longer be joined. A present running
 * talk with status 5 or lower counts as valid and yields false at once. Otherwise a join-error
 * analytics event is sent, the talk's session and talk ids go to SessionRemover.remove, and true
 * is returned. create and invoke both build a fresh instance over the same running talk and talk,
 * and invoke runs the body immediately.
 */
package unnamed;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Talk;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$isRunningTalkInValid$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class RunningTalkValidityCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final RunningTalk runningTalk;
    public final Talk talk;

    public RunningTalkValidityCheck(RunningTalk runningTalk, Talk talk, Continuation<? super RunningTalkValidityCheck> continuation) {
        super(2, (Continuation) continuation);
        this.runningTalk = runningTalk;
        this.talk = talk;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunningTalkValidityCheck(this.runningTalk, this.talk, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return new RunningTalkValidityCheck(this.runningTalk, this.talk, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap map;
        ResultKt.throwOnFailure(result);
        RunningTalk runningTalk = this.runningTalk;
        // Status 5 gives false, while status 6 or a null running talk falls through to the error
        // path.
        Boolean boxBoolean = Boolean.valueOf(runningTalk != null && runningTalk.getStatus() <= 5);
        if (boxBoolean.booleanValue()) {
            return Boolean.FALSE;
        }
        if (this.runningTalk != null) {
            // With a running talk, its status string becomes the event's only property; without
            // one, the event is sent with no properties.
            Pair[] pairArr = {new Pair<>("runningTalkStatus", this.runningTalk.getStatusString())};
            map = MapsKt.hashMapOf(pairArr);
            Analytics analytics = AppGlobals.analytics;
            // AppGlobals.analytics must be set before this runs. If it is unset, an
            // uninitialized-property exception is thrown and no removal happens.
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            analytics.trackEvent("SessionJoinError-RunningTalkCompleted", map);
        } else {
            Analytics analytics2 = AppGlobals.analytics;
            if (analytics2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            Analytics.trackEvent$default(analytics2, "SessionJoinError-RunningTalkCompleted", null, 2, null);
        }
        // talk is read only on this path, so it must be non-null whenever the running talk is not
        // valid.
        SessionRemover.remove(this.talk.sessionId, this.talk.talkId, false);
        return Boolean.TRUE;
    }
}
