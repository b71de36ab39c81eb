package unnamed;

public final class ViewModelFactoryOwnerProvider extends BaseLambda implements CompletionCallback {
    public final androidx.fragment.app.l fragment;

    public ViewModelFactoryOwnerProvider(androidx.fragment.app.l fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returned without a null check, unlike the two sibling providers.
        return this.fragment.c0().d();
    }
}
