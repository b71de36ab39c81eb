package unnamed;

/**
 * Runs the wrapped callback's onComplete, ignoring the argument, and returns Unit.
 */
public final class UnmuteAudioConversion extends FunctionReferenceAdapter implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        ((CompletionCallback) receiver).onComplete();
        return UnitValue.INSTANCE;
    }

    public UnmuteAudioConversion(Object callback) {
        super(1, callback, KotlinChecks.Owner.class, "suspendConversion0",
                "unmuteAudio$lambda$11$suspendConversion0$10(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
