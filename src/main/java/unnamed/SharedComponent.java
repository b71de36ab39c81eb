/*
 * Dependency component that builds an Injector from a SessionHost and wraps a ServiceFactory in a
 * provider. getSession returns the MonitorDataManager from that provider, and getState wraps this
 * component in a new DelegateHolder on every call.
 */
package unnamed;
import javax.inject.Provider;

public final class SharedComponent implements ConfigProvider {
    public final SharedComponent self = this;
    public Injector injector;
    public Provider<MonitorDataManager> lazyValue;

    public SharedComponent(SessionHost host) {
        Supplier supplier = Injector.create(host);
        this.injector = (Injector) supplier;
        ProvidedGetter getter = ProvidedGetter.Holder.INSTANCE;
        this.lazyValue = ProviderFactory.provider(new ServiceFactory(supplier, getter, 0));
    }

    @Override
    public final MonitorDataManager getSession() {
        return this.lazyValue.get();
    }

    @Override
    public final PeerSignalingComponent.Marker getState() {
        return new DelegateHolder(self);
    }
}
