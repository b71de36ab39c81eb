/*
 * Wraps the previously installed uncaught-exception handler and filters certain crashes before
 * forwarding. A TimeoutException on FinalizerWatchdogDaemon is dropped, and a throwable whose
 * message names the missing startForeground call is only reported to analytics; neither reaches
 * defaultHandler. A RuntimeException whose stack trace shows libmonochrome.so loaded as 32-bit,
 * outside the China data center, opens CrashHandleActivity and ends the process. Every other crash
 * is debug-logged and passed to defaultHandler.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.zoho.showtime.viewer.activity.CrashHandleActivity;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

import java.util.concurrent.TimeoutException;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Receives every crash not handled by the checks below, so it must be non-null.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        boolean z = false;
        if (Intrinsics.areEqual(thread != null ? thread.getName() : null, "FinalizerWatchdogDaemon") && (th instanceof TimeoutException)) {
            return;
        }
        String message = th.getMessage();
        if (message != null && message.contains("Context.startForegroundService() did not then call Service.startForeground()")) {
            ExtensionUtilsKt.printStackTraceIfDebug(th);
            Analytics analytics = AppGlobals.analytics;
            if (analytics != null) {
                Analytics.logException$default(analytics, th, null, null, 6, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        } else if ((th instanceof RuntimeException) && !OAuthLoginUtil.isChinaDataCenter(AppGlobals.getAppContext())) {
            String stackTraceString = Log.getStackTraceString(th);
            Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(e)");
            if (stackTraceString.contains("libmonochrome.so") && stackTraceString.contains("is 32-bit instead of 64-bit")) {
                z = true;
            }
            if (z) {
                ExtensionUtilsKt.printStackTraceIfDebug(th);
                Intent intent = new Intent(AppGlobals.getAppContext(), CrashHandleActivity.class);
                // NEW_TASK is required when starting from the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppGlobals.getAppContext().startActivity(intent);
                // This path never forwards to defaultHandler; the process is ended once the
                // activity launch has been requested.
                Process.killProcess(Process.myPid());
                System.exit(0);
                return;
            }
        }
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // Logging failures, including analytics not yet being set, are caught, so the crash is
        // still forwarded.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 != null) {
                    analytics2.logError(AppGlobals.class.getSimpleName() + ":" + System.identityHashCode(appGlobals), "App crashed..");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        ExtensionUtilsKt.printStackTraceIfDebug(th);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        uncaughtExceptionHandler.uncaughtException(thread, th);
    }
}
