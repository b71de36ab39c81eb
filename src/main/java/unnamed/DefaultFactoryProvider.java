package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFactoryProvider extends BaseLambda implements CompletionCallback {
    public final androidx.fragment.app.l fragment;

    public DefaultFactoryProvider(androidx.fragment.app.l fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The factory is looked up on each call; a null result makes checkNotNullExpressionValue
        // throw.
        androidx.lifecycle.n.b factory = this.fragment.c0().c();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
