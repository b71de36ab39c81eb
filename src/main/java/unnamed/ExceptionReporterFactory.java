/*
 * Builds the ExceptionReporter kept in secureStorage$delegate from the context, database,
 * SessionFlowCollector, device manager, user manager, StateStore and preferences.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.core.AppticsDB;

public final class ExceptionReporterFactory extends Lambda implements Function0 {
    public static final ExceptionReporterFactory INSTANCE = new ExceptionReporterFactory();

    public ExceptionReporterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = AppDependencies.INSTANCE.getAppContext();
        // Each getter may build its object on first use, so these calls can also build Retrofit,
        // the JWT manager and the StateStore before the reporter exists.
        AppticsDB database = AppDependencies.INSTANCE.getAppticsDB();
        SessionFlowCollector configDao = AppDependencies.INSTANCE.getConfigStore();
        AppticsDeviceManager trackingDao = AppDependencies.INSTANCE.getTrackingStore();
        AppticsUserManager client = AppDependencies.INSTANCE.getCacheManager();
        StateStore sessionManager = AppDependencies.INSTANCE.getSessionManager();
        SharedPreferences sharedPreferences = AppDependencies.INSTANCE.getCorePreference();
        // SchedulerFactory casts this value to CrashRepository, so ExceptionReporter must
        // implement that type.
        return new ExceptionReporter(context, database, configDao, trackingDao, client, sessionManager, sharedPreferences);
    }
}
