/*
 * Coroutine block for the home activity that receives a Boolean and, when it is true while the
 * activity's isLeaveInProgress is false, starts connectZConf2. create and invoke each build a
 * fresh instance that carries the Boolean in enabled, and invoke runs the body at once.
 * isLeaveInProgress is state shared with the activity; this block only ever sets it, never clears
 * it.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$4", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitZConfSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final PresentationHomeActivity activity;

    public InitZConfSuspendLambda(PresentationHomeActivity presentationHomeActivity, Continuation<? super InitZConfSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        InitZConfSuspendLambda initZConfSuspendLambda = new InitZConfSuspendLambda(this.activity, (Continuation) continuation);
        initZConfSuspendLambda.enabled = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) initZConfSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        Boolean value = booleanValue;
        InitZConfSuspendLambda initZConfSuspendLambda = new InitZConfSuspendLambda(this.activity, continuation);
        initZConfSuspendLambda.enabled = value;
        return initZConfSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result passed on resumption is a failure. Otherwise the body runs to the
        // end without suspending.
        ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        PresentationHomeActivity presentationHomeActivity = this.activity;
        if (presentationHomeActivity.isLeaveInProgress) {
            return Unit.INSTANCE;
        }
        if (z) {
            // The flag is set before connectZConf2 so that any later emission, even another true,
            // returns at the guard above.
            presentationHomeActivity.isLeaveInProgress = true;
            presentationHomeActivity.connectZConf2();
        }
        return Unit.INSTANCE;
    }
}
