package unnamed;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Coroutine body that receives a Boolean. On the first true value it marks a leave in progress and
 * calls connectZConf2.
 */
@hy0(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$4", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitZConfSuspendLambda extends r06 implements e22 {
    public boolean enabled;
    public final PresentationHomeActivity activity;

    public InitZConfSuspendLambda(PresentationHomeActivity presentationHomeActivity, ur0<? super InitZConfSuspendLambda> continuation) {
        super(2, (ur0) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final ur0<em6> i(Object obj, ur0<?> continuation) {
        // Copies the lambda and stores the emitted Boolean in enabled.
        InitZConfSuspendLambda initZConfSuspendLambda = new InitZConfSuspendLambda(this.activity, (ur0) continuation);
        initZConfSuspendLambda.enabled = (Boolean) obj;
        return (ur0<em6>) (ur0) initZConfSuspendLambda;
    }

    @Override
    public final Object m0(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        ur0 continuation = (ur0) obj2;
        Boolean value = booleanValue;
        // Builds a fresh instance for every invocation, so separate emissions never share the
        // enabled field.
        InitZConfSuspendLambda initZConfSuspendLambda = new InitZConfSuspendLambda(this.activity, continuation);
        initZConfSuspendLambda.enabled = value;
        return initZConfSuspendLambda.m(em6.a);
    }

    @Override
    public final Object m(Object obj) {
        i04.i(obj);
        boolean z = this.enabled;
        PresentationHomeActivity presentationHomeActivity = this.activity;
        // Once the flag is set, here or elsewhere, every later value is ignored.
        if (presentationHomeActivity.isLeaveInProgress) {
            return em6.a;
        }
        if (z) {
            // The flag is set before connecting, so a later true value returns early above.
            presentationHomeActivity.isLeaveInProgress = true;
            presentationHomeActivity.connectZConf2();
        }
        return em6.a;
    }
}
