package unnamed;

public final class SessionProvider implements mm1 {
    public final DependencyProvider2 idProvider;
    public final DependencyProvider2 sessionProvider;
    public final DependencyProvider2 settingsProvider;

    public SessionProvider(DependencyProvider2 idProvider, DependencyProvider2 sessionProvider, DependencyProvider2 settingsProvider) {
        this.idProvider = idProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new gateway. A null id triggers NullPointerException while unboxing,
        // and wrong provider types throw ClassCastException.
        return new PluginRoomGateway(((Long) this.idProvider.get()).longValue(), (SessionHost) this.sessionProvider.get(), (PluginType) this.settingsProvider.get());
    }
}
