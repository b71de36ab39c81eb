package unnamed;

import android.view.Choreographer;

@hy0(c = "androidx.compose.ui.platform.AndroidUiDispatcher$Companion$Main$2$dispatcher$1", f = "AndroidUiDispatcher.android.kt", l = {}, m = "invokeSuspend")
public final class ChoreographerSuspendLambda extends r06 implements e22 {
    public ChoreographerSuspendLambda(ur0<? super ChoreographerSuspendLambda> continuation) {
        super(2, (ur0) continuation);
    }

    @Override
    public final ur0<em6> i(Object obj, ur0<?> continuation) {
        return (ur0<em6>) (ur0) new ChoreographerSuspendLambda((ur0) continuation);
    }

    // Returns the Choreographer of the calling thread. getInstance throws IllegalStateException on
    // a thread without a Looper.
    @Override
    public final Object m0(Object obj, Object obj2) {
        new ChoreographerSuspendLambda((ur0) obj2);
        em6 unit = em6.a;
        i04.i(unit);
        return Choreographer.getInstance();
    }

    @Override
    public final Object m(Object obj) {
        // Ignores its argument apart from the i04.i call, and hands back the calling thread's
        // Choreographer.
        i04.i(obj);
        return Choreographer.getInstance();
    }
}
