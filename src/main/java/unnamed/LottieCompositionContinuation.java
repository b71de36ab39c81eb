/*
 * Continuation state for a suspending lottieComposition call. Its fields hold values saved across
 * suspension points, and invokeSuspend re-enters ResponseHandler2.lottieComposition with this
 * object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt", f = "rememberLottieComposition.kt", l =
        {125, 126, 127}, m = "lottieComposition")
public final class LottieCompositionContinuation extends ContinuationImpl {
    public Object context;
    public String cacheKey;
    public int state;
    public Object resultValue;
    public String url;
    public Object spec;

    public LottieCompositionContinuation(Continuation<? super LottieCompositionContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit of state flags a resumption. This follows the coroutine convention
        // that lets the suspend function recognise this continuation and reuse it rather than wrap
        // it again.
        this.state |= Integer.MIN_VALUE;
        return ResponseHandler2.lottieComposition(null, null, null, null, null, null, this);
    }
}
