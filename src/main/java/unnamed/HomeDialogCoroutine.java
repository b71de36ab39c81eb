/*
 * invokeSuspend is a two-state machine keyed on label. In state 0 it calls joinBreakoutSession
 * with the current audience presenter info and passes itself as the continuation. If that call
 * suspends, the coroutine is later resumed in state 1 and returns Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Run after the theme-change prompt's Restart: the screen is left and the presentation screen
 * opened again for the same session (the path a breakout move takes), so the new theme applies.
 */
public final class HomeDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresentationHomeActivity activity;
    public int label;

    public HomeDialogCoroutine(PresentationHomeActivity presentationHomeActivity, Continuation<? super HomeDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HomeDialogCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per invoke makes each run start in state 0.
        return new HomeDialogCoroutine(this.activity, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resumption is rethrown here.
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            // label is set before the call, so a resumed run skips the join instead of starting it
            // again.
            this.label = 1;
            Object result = this.activity.joinBreakoutSession(TalkDetails.INSTANCE.audiencePresenterInfo, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
