package unnamed;

public final class ProviderLambda extends it2 implements Function0<Object> {


    public ProviderLambda(UpdateListener updateListener) {
        super(0);
        this.provider = updateListener;
    }

    @Override
    public final Object invoke() {
        // Returns the same listener given at construction on every call.
        return this.provider;
    }

    public final UpdateListener provider;
}
