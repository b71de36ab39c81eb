/*
 * Service locator for the analytics core: one shared object whose static LazyValue fields each
 * wrap a factory, with typed getters that cast the result of getValue(). Factories call back into
 * these getters, or read the delegate fields directly, so asking for one object pulls in the chain
 * it depends on. For example, getTrackingStore needs Retrofit, the database, the JWT manager, the
 * StateStore, the auth provider and the preferences. setAppContext must run before any getter
 * whose chain reaches getAppContext, which throws while no context is set.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.core.AppticsDB;

/**
 * Holds every shared dependency behind a LazyValue and exposes typed getters. Field names do not
 * always match what their factory builds, so go by the getter's cast. For example,
 * remoteConfig$delegate is filled by JwtManagerFactory.
 */
public final class AppDependencies {
    /**
     * The only instance. Every field is static and the class keeps no per-instance state, so
     * calling the getters through any of the aliases below gives the same results.
     */
    public static final AppDependencies INSTANCE = new AppDependencies();
    // The names the library's callers use for the shared instance.
    public static final AppDependencies instance = INSTANCE;
    public static final AppDependencies Companion = INSTANCE;

    /**
     * Stays null until setAppContext is called; passing null to setAppContext puts it back in that
     * state.
     */
    public static Context appContext;

    /**
     * Some fields have no typed getter (authProvider, configService, metricsService, httpClient,
     * secureStorage). Factories read those fields directly, each with its own cast to the type it
     * expects.
     */
    public static final LazyValue authProvider$delegate;
    public static final LazyValue appticsDB$delegate;
    public static final LazyValue corePreference$delegate;
    public static final LazyValue retrofit$delegate;
    public static final LazyValue remoteConfig$delegate;
    public static final LazyValue sessionManager$delegate;
    public static final LazyValue trackingStore$delegate;
    public static final LazyValue cacheManager$delegate;
    public static final LazyValue configStore$delegate;
    public static final LazyValue dataSource$delegate;
    public static final LazyValue secureStorage$delegate;
    public static final LazyValue networkAuthenticator$delegate;
    public static final LazyValue clock$delegate;
    public static final LazyValue syncManager$delegate;
    public static final LazyValue serviceContainer$delegate;
    public static final LazyValue repository$delegate;
    public static final LazyValue configService$delegate;
    public static final LazyValue metricsService$delegate;
    public static final LazyValue httpClient$delegate;
    /**
     * Captured during class initialization, so it is whichever default handler was installed when
     * AppDependencies was first touched. A handler installed later is not what this field holds.
     */
    public static final Thread.UncaughtExceptionHandler defaultErrorLogger;
    public static final LazyValue crashHandler$delegate;
    public static final LazyValue stateListener$delegate;

    static {
        authProvider$delegate = new LazyValue<>(AuthProviderFactory.INSTANCE);
        appticsDB$delegate = new LazyValue<>(DatabaseFactory.INSTANCE);
        corePreference$delegate = new LazyValue<>(PreferencesFactory.INSTANCE);
        retrofit$delegate = new LazyValue<>(RetrofitFactory.INSTANCE);
        remoteConfig$delegate = new LazyValue<>(JwtManagerFactory.INSTANCE);
        sessionManager$delegate = new LazyValue<>(SessionManagerFactory.INSTANCE);
        trackingStore$delegate = new LazyValue<>(DeviceManagerFactory.INSTANCE);
        cacheManager$delegate = new LazyValue<>(UserManagerFactory.INSTANCE);
        configStore$delegate = new LazyValue<>(AppticsNetworkFactory.INSTANCE);
        dataSource$delegate = new LazyValue<>(EngagementManagerFactory.INSTANCE);
        secureStorage$delegate = new LazyValue<>(ExceptionReporterFactory.INSTANCE);
        networkAuthenticator$delegate = new LazyValue<>(FeedbackManagerFactory.INSTANCE);
        clock$delegate = new LazyValue<>(SyncCoordinatorFactory.INSTANCE);
        syncManager$delegate = new LazyValue<>(SyncManagerFactory.INSTANCE);
        serviceContainer$delegate = new LazyValue<>(SchedulerFactory.INSTANCE);
        repository$delegate = new LazyValue<>(LifecycleTrackerFactory.INSTANCE);
        configService$delegate = new LazyValue<>(ConfigServiceFactory.INSTANCE);
        metricsService$delegate = new LazyValue<>(TokenRefresherFactory.INSTANCE);
        httpClient$delegate = new LazyValue<>(HttpClientFactory.INSTANCE);
        // Read here, before any factory runs, so CrashHandlerFactory gets the handler that existed
        // before a CrashHandler could be created.
        defaultErrorLogger = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler$delegate = new LazyValue<>(CrashHandlerFactory.INSTANCE);
        stateListener$delegate = new LazyValue<>(LifecycleStateListenerFactory.INSTANCE);
    }

    /**
     * Throws UninitializedPropertyAccessException naming appContext when setAppContext has not
     * supplied a context. Every factory that builds from the context fails this way until then.
     */
    public final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            // Never reached, because the call above always throws. It only ends the method under
            // Java's rule that every path must return or throw.
            throw null;
        }
    }

    public final void setAppContext(Context context) {
        appContext = context;
    }

    public final AppticsDB getAppticsDB() {
        return (AppticsDB) appticsDB$delegate.getValue();
    }

    /**
     * Getter types differ from the field names: getTrackingStore returns the device manager,
     * getSessionManager the StateStore, getCacheManager the user manager, getConfigStore a
     * SessionFlowCollector and getClock a SyncCoordinator.
     */
    public final AppticsDeviceManager getTrackingStore() {
        return (AppticsDeviceManager) trackingStore$delegate.getValue();
    }

    public final StateStore getSessionManager() {
        return (StateStore) sessionManager$delegate.getValue();
    }

    public final EngagementManager getDataSource() {
        return (EngagementManager) dataSource$delegate.getValue();
    }

    public final AppticsLifecycleTracker getRepository() {
        return (AppticsLifecycleTracker) repository$delegate.getValue();
    }

    public final AppticsFetcher getSyncManager() {
        return (AppticsFetcher) syncManager$delegate.getValue();
    }

    public final SessionFlowCollector getConfigStore() {
        return (SessionFlowCollector) configStore$delegate.getValue();
    }

    public final AppticsUserManager getCacheManager() {
        return (AppticsUserManager) cacheManager$delegate.getValue();
    }

    /** The analytics core's preferences under the name the update fetcher reads them by. */
    public final SharedPreferences getSharedPreferences() {
        // Returns the same object as getCorePreference, not a second preferences file.
        return getCorePreference();
    }

    public final SharedPreferences getCorePreference() {
        return (SharedPreferences) corePreference$delegate.getValue();
    }

    /**
     * Built by JwtManagerFactory from the database, ConfigService and TokenRefresher. Both of the
     * latter need Retrofit, so the first call here can also build Retrofit and the OkHttp client.
     */
    public final AppticsJwtManager getRemoteConfig() {
        return (AppticsJwtManager) remoteConfig$delegate.getValue();
    }

    public final SyncCoordinator getClock() {
        return (SyncCoordinator) clock$delegate.getValue();
    }

    /**
     * RetrofitFactory reads the core preferences and the HTTP client, so both are built before
     * Retrofit.
     */
    public final Retrofit getRetrofit() {
        return (Retrofit) retrofit$delegate.getValue();
    }

    public final FeedbackManagerImpl getFeedbackManager() {
        // The factory for networkAuthenticator$delegate must yield a FeedbackManagerImpl, or this
        // cast throws ClassCastException.
        return (FeedbackManagerImpl) networkAuthenticator$delegate.getValue();
    }

    /**
     * Built by SchedulerFactory, whose chain includes the exception reporter, the engagement
     * manager and the SyncCoordinator.
     */
    public final ServiceContainer2 getServiceContainer() {
        return (ServiceContainer2) serviceContainer$delegate.getValue();
    }
}
