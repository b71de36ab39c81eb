package unnamed;

public final class MagnifierCenterLambda extends LambdaBase implements Function1 {
    public final CompletionCallback<Offset> positionProvider;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f((Scope) obj, "$this$magnifier");
        // Reads the provider on every call, so the center follows the current position, not the
        // one at construction.
        return new Offset(this.positionProvider.onComplete().packedValue);
    }

    public MagnifierCenterLambda(CompletionCallback<Offset> positionProvider) {
        super(1);
        this.positionProvider = positionProvider;
    }
}
