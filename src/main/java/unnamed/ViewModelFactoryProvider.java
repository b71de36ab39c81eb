package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

/**
 * Two classes under one name. Made with a fragment and ownerLazy, it is the factory lambda of
 * viewModels(): it chooses the factory that creates the view model for the owner resolved from
 * ownerLazy. Made with a handler and an invoker, it is a db7.a factory of hw0.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0, db7.a {
    public final Fragment fragment;
    public final ValueHolder ownerLazy;

    public final yv0 nativeExceptionHandler;

    public final dw0 argumentFilterInvoker;

    public ViewModelFactoryProvider(Fragment fragment, ValueHolder ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
        this.nativeExceptionHandler = null;
        this.argumentFilterInvoker = null;
    }

    public ViewModelFactoryProvider(yv0 nativeExceptionHandler, dw0 argumentFilterInvoker) {
        super(0);
        this.fragment = null;
        this.ownerLazy = null;
        this.nativeExceptionHandler = nativeExceptionHandler;
        this.argumentFilterInvoker = argumentFilterInvoker;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = CloseableUtils.ownerOf(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.c();
        } else {
            factory = null;
        }

        // The owner's default factory wins. The fragment's own default is used only when the owner
        // has none or returns null.
        if (factory == null) {
            factory = this.fragment.c();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    @Override // unnamed.db7.a
    public final db7 a(tt0 coroutineScope2) {
        // Each call builds a new hw0 bound to the given scope, sharing this provider's handler and
        // invoker.
        return new hw0(this.nativeExceptionHandler, this.argumentFilterInvoker, coroutineScope2);
    }
}
