/*
 * Holds app-wide state as static fields: the application context, session callbacks and
 * communicator, client configuration strings and flags, a lazily built database helper, and the
 * update check. Some fields have getters (getAppContext, getRemoteSessionCommunicator,
 * getUserAgent) that throw UninitializedPropertyAccessException while the field is still null, so
 * startup code must assign them before any getter runs. getAppVersionName depends on appContext in
 * the same way, returning the installed version name, or an empty string when it has none.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.List;

public final class AppGlobals {
    /**
     * Read through getAppContext and by the lazy database helper factory, so this must be set
     * first.
     */
    public static Context appContext;
    public static SessionCallback sessionCallback;
    public static RemoteSessionCommunicator remoteSessionCommunicator;
    public static ActivityLifecycleListener activityLifecycleListener;
    public static Analytics analytics;
    public static boolean flagEnabled;
    public static ClientPortalConfiguration clientPortalConfiguration;
    public static String clientName;
    public static String appFolderName;
    public static String userAgent;
    public static String notificationTitle;
    /** The scheme of the link that the payment page returns to (PaymentRedirectionActivity). */
    public static String paymentRedirectUri;
    /**
     * Every field and method here is static, so this instance carries no state of its own.
     */
    public static final AppGlobals INSTANCE = new AppGlobals();
    /**
     * ViewerDatabaseHelperFactory reads appContext when invoked, so it must not run before appContext is
     * assigned.
     */
    public static final Lazy<ViewerDatabaseHelper> lazyFactory = LazyKt.lazy(ViewerDatabaseHelperFactory.INSTANCE);
    /**
     * Defaults to the launcher drawable; being public and mutable, other code may replace it.
     */
    public static int iconResId = R.drawable.ic_launcher_dt;
    public static boolean enabled = true;

    /** Whether the app must be updated before it joins a session (JoinSessionActivity). */
    public static final UpdateHandler updateHandler = new UpdateHandler();

    /**
     * The in-app updates' last announced update decides it: one that cannot be put off (option
     * "3", whose prompt stays up) requires the update.
     */
    public static final class UpdateHandler {
        /**
         * No announced update (null updateInfo) gives false; comparing "3".equals(option) also
         * gives false instead of throwing when option is null.
         */
        public boolean isUpdateRequired() {
            AppUpdateAlertData info = com.zoho.apptics.appupdates.AppticsInAppUpdates.updateInfo;
            return info != null && "3".equals(info.option);
        }
    }

    public static class SessionCallback {
        public Object onResult(Continuation continuation) {
            throw null;
        }
    }

    public static class RemoteSessionCommunicator {
        public Flow<PublisherData> createView(Context context) { throw null; }
        public View createSessionView(Context context, ConfUserJson conferenceUser) { throw null; }
        public void start() { throw null; }
        public boolean isActive() { throw null; }
        public Class<? extends SessionBaseActivity> getViewClass() { throw null; }
        public Flow<Boolean> observeState() { throw null; }
        public Flow<List<PublisherData>> loadItems() { throw null; }
        public ConfStates getSessionType() { throw null; }
        public void bindSurface(SurfaceView surfaceView, Function1<? super Boolean, Unit> function1) { throw null; }
        public void attachTo(ViewGroup parent) { throw null; }
        /** Whether the session's video is 16:9 (else 4:3): the video feed page's aspect ratio. */
        public boolean isWidescreen() { throw null; }
    }

    /**
     * Returns the context once assigned; otherwise the Kotlin helper always throws, naming the
     * field, so the throw null after it is never reached.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    /**
     * Same pattern as getAppContext: throws, naming the field, until a communicator is assigned.
     */
    public static RemoteSessionCommunicator getRemoteSessionCommunicator() {
        RemoteSessionCommunicator communicator = AppGlobals.remoteSessionCommunicator;
        if (communicator != null) {
            return communicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteSessionCommunicator");
        throw null;
    }

    /**
     * Same pattern: throws, naming the field, until userAgent is assigned.
     */
    public static String getUserAgent() {
        String agent = AppGlobals.userAgent;
        if (agent != null) {
            return agent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userAgent");
        throw null;
    }

    /**
     * Looks up this app's own package with flags 0, so the package is always present once the
     * context is set.
     */
    public static String getAppVersionName() {
        try {
            PackageManager packageManager = getAppContext().getPackageManager();
            String packageName = getAppContext().getPackageName();
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            // A package without a version name yields "" rather than null.
            return versionName == null ? "" : versionName;
        } catch (Throwable throwable) {
            // Any failure, including a checked PackageManager.NameNotFoundException, propagates
            // unchanged through sneakyThrow; the throw keyword here is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
