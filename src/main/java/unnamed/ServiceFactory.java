/*
 * Builds a new object on each get call, with the type chosen by kind. Kind 0 yields a
 * MonitorDataManager from a SessionHost and a CoroutineScope, and any other value yields a
 * MediaStateApiHandler from a member id String and a TalkAccessApi.
 */
package unnamed;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final Provider first;
    public final Provider second;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The two providers must match kind, because a provider of another type makes
                // these casts throw ClassCastException.
                SessionHost sessionHost = (SessionHost) first.get();
                CoroutineScope scope = (CoroutineScope) second.get();
                return new MonitorDataManager(sessionHost, scope);
            }

            default: {
                String memberId = (String) first.get();
                TalkAccessApi endPointService = (TalkAccessApi) second.get();
                return new MediaStateApiHandler(memberId, endPointService);
            }
        }
    }


    public ServiceFactory(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
