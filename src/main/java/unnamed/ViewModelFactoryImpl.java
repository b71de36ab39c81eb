/*
 * Creates LocalMember objects: each create call reads three providers of the held SessionProvider
 * and passes their values, with the caller's event, connection and listener, to LocalMember.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelFactoryImpl implements LocalMember.LocalMemberFactory {
    public final SessionProvider component;

    @Override
    public final LocalMember create(StreamInfoEvent event, LocalConnection connection, MemberEventListener listener) {
        SessionProvider component = this.component;
        // Provider names differ from what they yield: idProvider gives the SessionHost and
        // settingsProvider gives the scope.
        SessionHost sessionHost = (SessionHost) component.idProvider.get();
        PresenterDataSource presenterDataSource = (PresenterDataSource) component.sessionProvider.get();
        CoroutineScope scope = (CoroutineScope) component.settingsProvider.get();
        return new LocalMember(sessionHost, event, connection, listener, presenterDataSource, scope);
    }

    public ViewModelFactoryImpl(SessionProvider component) {
        this.component = component;
    }
}
