/*
 * Builds the device manager returned by getTrackingStore from the context, Retrofit, database, JWT
 * manager, StateStore, auth provider and preferences. The auth provider is read from its field and
 * cast to DeviceMigration.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceManagerFactory extends Lambda implements Function0 {
    public static final DeviceManagerFactory INSTANCE = new DeviceManagerFactory();

    public DeviceManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppticsDeviceManager(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getRetrofit(), AppDependencies.INSTANCE.getAppticsDB(), AppDependencies.INSTANCE.getRemoteConfig(), AppDependencies.INSTANCE.getSessionManager(), (DeviceMigration) AppDependencies.authProvider$delegate.getValue(), AppDependencies.INSTANCE.getCorePreference());
    }
}
