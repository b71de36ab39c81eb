/*
 * A Kotlin suspend-lambda body that leaves the current home activity for a breakout session. It
 * closes the activity with no transition animation, then has the activity's session helper open
 * the presentation screen with the captured presenter info and session data. The activity, info
 * and session are captured once and copied into each new instance by create and invoke. The body
 * never suspends, so invoke runs it to completion on the calling thread and returns Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$openBreakoutSession$2", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class OpenBreakoutSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresentationHomeActivity $activity;
    public final AudiencePresenterInfo $info;
    public final RemoteSessionData $session;

    public OpenBreakoutSessionCoroutine(PresentationHomeActivity presentationHomeActivity, AudiencePresenterInfo audiencePresenterInfo, RemoteSessionData remoteSessionData, Continuation<? super OpenBreakoutSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = presentationHomeActivity;
        this.$info = audiencePresenterInfo;
        this.$session = remoteSessionData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance bound to the given completion, so each start gets its own state
        // while sharing the captured values.
        return (Continuation<Unit>) (Continuation) new OpenBreakoutSessionCoroutine(this.$activity, this.$info, this.$session, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a new instance. Because nothing in it suspends, Unit is always
        // the result.
        OpenBreakoutSessionCoroutine coroutine = new OpenBreakoutSessionCoroutine(this.$activity, this.$info, this.$session, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure, this rethrows its exception before any navigation
        // happens.
        ResultKt.throwOnFailure(obj);
        this.$activity.finish();
        // Passing 0 for both animations right after finish() stops the default exit transition
        // from playing.
        this.$activity.overridePendingTransition(0, 0);
        // The activity object is still usable after finish(), because finish only schedules its
        // destruction.
        this.$activity.getSessionHelper().gotoPresentationScreen(this.$info, this.$session);
        return Unit.INSTANCE;
    }
}
