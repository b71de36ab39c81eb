/*
 * Provider whose get builds a new ViewModelFactoryProvider on every call from the component's
 * dependencies and self fields, so it caches no instance.
 */
package unnamed;
import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final RemotePresentationComponent component;

    @Override
    public final Object get() {
        return new ViewModelFactoryProvider(this.component.dependencies, this.component.self);
    }

    public ComponentProvider(RemotePresentationComponent remotePresentationComponent) {
        this.component = remotePresentationComponent;
    }
}
