/*
 * Builds a LocalConnectionImpl for a given session id by calling get() on each of the seven held
 * providers on every create call.
 */
package unnamed;

public final class SessionFactory3 implements LocalConnectionImpl.LocalConnectionFactory {
    public final LocalConnectionProviders components;

    public SessionFactory3(LocalConnectionProviders components) {
        this.components = components;
    }

    @Override
    public final LocalConnectionImpl create(String sessionId) {
        LocalConnectionProviders components = this.components;
        // The session id is the third constructor argument, between b and pluginTypeProvider.
        return new LocalConnectionImpl(components.sessionHostProvider.get(), components.b.get(), sessionId,
                components.pluginTypeProvider.get(), components.d.get(), components.e.get(), components.f.get(),
                components.g.get());
    }
}
