/*
 * Dagger factory that builds a new PluginRoomGateway on each get() from three providers: a Long
 * id, a SessionHost and a PluginType.
 */
package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProvider implements Factory {
    public final Provider idProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;

    public SessionProvider(Provider idProvider, Provider sessionProvider, Provider settingsProvider) {
        this.idProvider = idProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The id is unboxed with longValue, so a null from idProvider throws NullPointerException,
        // and a value of the wrong type fails its cast.
        return new PluginRoomGateway(((Long) this.idProvider.get()).longValue(), (SessionHost) this.sessionProvider.get(), (PluginType) this.settingsProvider.get());
    }
}
