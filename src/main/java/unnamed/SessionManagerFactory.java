/*
 * Builds the StateStore returned by getSessionManager from the app context, the core preferences
 * and the database; it takes no network objects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionManagerFactory extends Lambda implements Function0 {
    public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

    public SessionManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StateStore(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getCorePreference(), AppDependencies.INSTANCE.getAppticsDB());
    }
}
