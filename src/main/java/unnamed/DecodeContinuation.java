/*
 * Holds the locals and progress label of a suspended call, so that the static b on the captured
 * object can pick the call up again.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 199, m = "decode")
public final class DecodeContinuation extends ContinuationImpl {
    public int attempts;
    public ni1 decoder;
    public vy0 decodeResult;
    public Object result;
    public final wg1 interceptor;
    public wg1 chain;
    public rk0 componentRegistry;
    public int label;
    public h04 options;
    public Object data;
    public ve2 size;
    public oq5 source;

    public DecodeContinuation(wg1 wg, Continuation<? super DecodeContinuation> continuation) {
        super((Continuation) continuation);
        this.interceptor = wg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, the Kotlin convention
        // that lets the callee tell a resume from a fresh call and continue from its stored label.
        this.label |= Integer.MIN_VALUE;
        return wg1.b(this.interceptor, null, null, null, null, null, null, this);
    }
}
