/*
 * A no-argument function object that builds a FeedbackManagerImpl from the dependencies
 * AppDependencies holds: the app context, the analytics database, the tracking store, the cache
 * manager and the config store.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.zoho.apptics.core.AppticsDB;

public final class FeedbackManagerFactory extends Lambda implements Function0 {
    public static final FeedbackManagerFactory INSTANCE = new FeedbackManagerFactory();

    public FeedbackManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Yields the FeedbackManagerImpl stored in networkAuthenticator$delegate. Unlike
        // ExceptionReporterFactory, it takes neither the session manager nor preferences.
        Context context = AppDependencies.INSTANCE.getAppContext();
        // The getters run in this order and each may build its own dependencies first. The
        // constructor takes its arguments in a different order, with the config store last, so
        // keep each argument matched to its parameter.
        AppticsDB database = AppDependencies.INSTANCE.getAppticsDB();
        AppticsDeviceManager trackingDao = AppDependencies.INSTANCE.getTrackingStore();
        AppticsUserManager client = AppDependencies.INSTANCE.getCacheManager();
        SessionFlowCollector configDao = AppDependencies.INSTANCE.getConfigStore();
        return new FeedbackManagerImpl(context, database, trackingDao, client, configDao);
    }
}
