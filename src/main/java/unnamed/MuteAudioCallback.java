/*
 * Wraps a no-argument function as a one-argument function reference that ignores its argument,
 * runs the wrapped function and returns Unit. muteAudio uses it when the member cannot join audio.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MuteAudioCallback extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ((Function0) receiver).invoke();
        return Unit.INSTANCE;
    }

    /**
     * obj must be a Function0, or invoke throws ClassCastException; the name and signature strings
     * only describe the reference.
     */
    public MuteAudioCallback(Object obj) {
        super(1, obj, Intrinsics.Kotlin.class, "suspendConversion0",
                "muteAudio$lambda$3$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
