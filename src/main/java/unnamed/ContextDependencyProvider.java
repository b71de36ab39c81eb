package unnamed;

import android.content.Context;

public final class ContextDependencyProvider implements Provider {

    public final int kind;
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    @Override
    public final Object get() {
        // Kind 0 builds a ContextClient from a ContextModule. Any other kind builds a
        // ViewModelFactory from a ContextProvider2.
        switch (this.kind) {
            case 0:
                Context context = ((ContextModule)this.contextProvider).getContext();
                // The dependency is fetched on every get, and each call constructs a new object.
                Object dependency = this.dependencyProvider.get();
                return new ContextClient(context, (ClientOptions)dependency);
            default:
                Context context2 = ((ContextProvider2) contextProvider).getContext();
                Object dependency2 = this.dependencyProvider.get();
                return new ViewModelFactory(context2, (FactoryOptions) dependency2);
        }
    }

    public ContextDependencyProvider(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.contextProvider = first;
        this.dependencyProvider = second;
    }
}
