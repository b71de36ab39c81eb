package unnamed;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends BaseLambda implements CompletionCallback {
    public final androidx.fragment.app.l fragment;

    public ViewModelStoreProvider(androidx.fragment.app.l fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The store is looked up on each call; a null result makes checkNotNullExpressionValue
        // throw.
        ViewModelStore viewModelStoreD = this.fragment.c0().D();
        Intrinsics.checkNotNullExpressionValue(viewModelStoreD, "requireActivity().viewModelStore");
        return viewModelStoreD;
    }
}
