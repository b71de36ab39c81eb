package unnamed;

public final class ComponentProvider implements DependencyProvider2 {
    public final RemotePresentationComponent component;

    @Override
    public final Object get() {
        // Each call builds a new factory, and nothing is cached between calls.
        return new ViewModelFactoryProvider(this.component.dependencies, this.component.self);
    }

    public ComponentProvider(RemotePresentationComponent remotePresentationComponent) {
        this.component = remotePresentationComponent;
    }
}
