/*
 * A Kotlin suspend lambda of two arguments whose body returns the Choreographer of the thread it
 * runs on. Choreographer.getInstance throws if that thread has no Looper. The body never suspends,
 * so it always finishes in a single step.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import android.view.Choreographer;

@DebugMetadata(c = "androidx.compose.ui.platform.AndroidUiDispatcher$Companion$Main$2$dispatcher$1", f = "AndroidUiDispatcher.android.kt", l = {}, m = "invokeSuspend")
public final class ChoreographerSuspendLambda extends SuspendLambda implements Function2 {
    // Arity 2 matches Function2, and the continuation is handed to SuspendLambda for resumption.
    public ChoreographerSuspendLambda(Continuation<? super ChoreographerSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChoreographerSuspendLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        new ChoreographerSuspendLambda((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        i04.i(unit);
        return Choreographer.getInstance();
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is passed to i04.i before the Choreographer is fetched, so that call
        // runs first.
        i04.i(obj);
        return Choreographer.getInstance();
    }
}
