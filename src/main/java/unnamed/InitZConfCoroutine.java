/*
 * Suspend lambda that takes two Boolean flags and resolves to true when either is true, logging
 * both values first when DebugFlags.enabled is set. Each invoke builds a fresh instance, so
 * concurrent calls share no flag state.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$2", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitZConfCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PresentationHomeActivity activity;
    public boolean sessionStartedFromApi;
    public boolean sessionStartedFromPex;

    public InitZConfCoroutine(PresentationHomeActivity presentationHomeActivity, Continuation<? super InitZConfCoroutine> continuation) {
        // Arity 3: two flags plus the Continuation.
        super(3, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // o and o1 must be non-null Booleans; the casts and unboxing throw otherwise.
        boolean z = (Boolean) o;
        boolean z2 = (Boolean) o1;
        Continuation continuation = (Continuation) o2;
        InitZConfCoroutine initZConfCoroutine = new InitZConfCoroutine(this.activity, continuation);
        initZConfCoroutine.sessionStartedFromPex = z;
        initZConfCoroutine.sessionStartedFromApi = z2;
        return initZConfCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this step was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        boolean z = this.sessionStartedFromPex;
        boolean z2 = this.sessionStartedFromApi;
        PresentationHomeActivity presentationHomeActivity = this.activity;
        boolean z3 = DebugFlags.enabled;
        if (z3) {
            try {
                // An unset analytics throws UninitializedPropertyAccessException, which the empty
                // catch below swallows along with any logging error, so the flags still decide the
                // result.
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the activity's simple class name with its identity hash, so
                // entries from different activity instances stay apart.
                analytics.logError(presentationHomeActivity.getClass().getSimpleName() + ":" + System.identityHashCode(presentationHomeActivity), "initZConf() called with isSessionStartedReceivedFromPex: " + z + ", isSessionStartedReceivedFromApi: " + z2);
            } catch (Exception e) {
            }
        }
        // (false, true) and (true, false) give true; only (false, false) gives false.
        return Boolean.valueOf(z || z2);
    }
}
