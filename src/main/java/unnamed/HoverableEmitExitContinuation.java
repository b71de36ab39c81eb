/*
 * Holds the suspended state of HoverableEmitter.emitExit between resumptions. It keeps the saved
 * scope, the value the coroutine was resumed with, and the label that records where execution
 * stopped.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugInfo(
        c = "androidx.compose.foundation.HoverableKt$hoverable$2",
        f = "Hoverable.kt",
        l = 70,
        m = "invoke$emitExit")
public final class HoverableEmitExitContinuation extends ContinuationImpl {
    public MutableState2 scope;
    public Object result;
    public int label;

    public HoverableEmitExitContinuation(Continuation<? super HoverableEmitExitContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells emitExit it is being resumed through this object
        // rather than called anew.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because emitExit recovers what it needs from this
        // continuation.
        return HoverableEmitter.emitExit(null, null, this);
    }
}
