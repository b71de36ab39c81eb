/*
 * Interface for a container that supplies a dispatcher, a store and a component registry, resolves
 * handles by key, and fetches the state for a key as a suspending call.
 */
package unnamed;
import android.telephony.ServiceState;
import kotlin.coroutines.Continuation;
import okhttp3.Dispatcher;

import android.content.Context;

public interface ServiceContainer {

    Dispatcher getDispatcher();

    Store getStore();

    ComponentRegistry2 getComponents();

    ServiceHandle resolve(ServiceKey key);

    Object fetchState(ServiceKey key, Continuation<? super ServiceState> continuation);

    public static final class Config {
        public final Context appContext;
        public Dispatcher scheduler;
        public DefaultOptions registry;

        public Config(Context context) {
            // Only the application context is kept, so holding a Config does not keep an Activity
            // alive.
            this.appContext = context.getApplicationContext();
            this.scheduler = RequestUtils.DEFAULT_OPTIONS;
            this.registry = new DefaultOptions();
        }
    }
}
