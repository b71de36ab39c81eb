/*
 * Sets up process-wide state when the app process starts. After the base setup, onCreate runs a
 * one-time block while AppGlobals.flagEnabled is false. That block fills AppGlobals with the
 * context, user agent, client name, analytics, callbacks and notification settings, and installs
 * crash and RxJava error handlers. It also applies the stored theme, registers activity lifecycle
 * callbacks, moves plain preferences into encrypted storage and finally sets flagEnabled. The
 * server preference, g.b and StartupInitializer steps run on every call.
 */
package com.zoho.showtime.viewer.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.showtime.viewer.BuildConfig
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import com.zoho.showtime.viewer.util.service.ForegroundServiceToggler
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import unnamed.ActivityLifecycleTracker2
import unnamed.ActivityStateObserver
import unnamed.AnalyticsImpl
import unnamed.AnalyticsReporter
import unnamed.AppGlobals
import unnamed.AppUpdateActivityCallbacks
import unnamed.BaseApplication
import unnamed.ClientPortalConfiguration
import unnamed.ComponentRegistry
import unnamed.CrashReportHandler
import unnamed.DebugFlags
import unnamed.EncryptionPrefStore
import unnamed.EncryptionUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import unnamed.LogcatExporter
import unnamed.LoggingErrorHandler
import unnamed.AudioOnlyVideoProvider
import unnamed.StartupInitializer
import unnamed.ThemeAttrResolver
import unnamed.UndeliverableErrorHandler
import unnamed.ViewerAppName
import unnamed.ViewerSessionCallback
import unnamed.ViewerSessionManager
import unnamed.printStackTraceIfDebug

class ViewerApplication : BaseApplication() {
    override fun onCreate() {
        // The try/catch guards this log because AppGlobals.analytics may not be assigned yet here;
        // it is only set further down in this method.
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(this.javaClass.simpleName + ":" + System.identityHashCode(this), "onCreate() called")
            } catch (e: Exception) {
                // No op. Ignore.
            }
        }
        // Base setup runs before anything below reads resources or checks the data center.
        super.onCreate()
        val isChinaServer = OAuthLoginUtil.isChinaDataCenter(this)
        // With the China data center no update callbacks are built, so
        // AppGlobals.activityLifecycleListener is null and their registration near the end is
        // skipped.
        val appUpdateActivityCallbacks =
            if (isChinaServer) null
            else AppUpdateActivityCallbacks()
        val analytics = AnalyticsImpl()
        val clientPortalConfiguration = ClientPortalConfiguration()
        val userAgentAppName = this.getString(R.string.foreground_service_notif_title)
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val device = "$manufacturer $model"
        // Example for the Viewer build: "Viewer/12.5.1 (Android <release>; <manufacturer>
        // <model>)". There is no else branch, so a new ViewerAppName value will not compile until
        // it gets a branch here and in the next when.
        val userAgent = when (BuildConfig.APP_TYPE) {
            ViewerAppName.TrainerCentral -> "TrainerCentral/12.5.1 (Android ${Build.VERSION.RELEASE}; $device)"
            ViewerAppName.Viewer -> "Viewer/12.5.1 (Android ${Build.VERSION.RELEASE}; $device)"
        }
        val appLogUserHeaderClientName = when (BuildConfig.APP_TYPE) {
            ViewerAppName.TrainerCentral -> "TrainerCentral Android App"
            ViewerAppName.Viewer -> "Viewer Android App"
        }
        val sessionCallback = ViewerSessionCallback()
        // Read once, and set true only at the end of the block below, so a later call in the same
        // process skips straight to the server and startup steps.
        val initialized = AppGlobals.flagEnabled
        if (!initialized) {
            val remoteSessionCommunicator = AudioOnlyVideoProvider()
            if (!initialized) {
                DebugFlags.enabled = false
                AppGlobals.appContext = this.applicationContext
                AppGlobals.userAgent =
                    userAgent
                AppGlobals.clientName =
                    appLogUserHeaderClientName
                AppGlobals.clientPortalConfiguration = clientPortalConfiguration
                AppGlobals.analytics = analytics
                analytics.initialize(AppGlobals.appContext as Application)
                AppGlobals.sessionCallback = sessionCallback
                AppGlobals.activityLifecycleListener = appUpdateActivityCallbacks
                AppGlobals.remoteSessionCommunicator = remoteSessionCommunicator
                AppGlobals.appFolderName =
                    "zohoshowtimeviewer"
                AppGlobals.iconResId =
                    R.drawable.ic_notification
                AppGlobals.notificationTitle =
                    userAgentAppName
                // The manifest's link of PaymentRedirectionActivity: sessionviewer://payment/...
                AppGlobals.paymentRedirectUri = "sessionviewer"
                AppGlobals.enabled = true
                // The handler that was installed before is passed to CrashReportHandler so it is
                // not dropped when the default handler is replaced.
                val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(
                    CrashReportHandler(previousHandler)
                )

                // RxJavaPlugins.setErrorHandler throws once the plugins are locked down, so a
                // failure here is only printed and setup goes on.
                try {
                    RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler.INSTANCE)
                } catch (e: Throwable) {
                    printStackTraceIfDebug(e)
                }

                // The stored id maps to an AppTheme, and any unknown value gives THEME_DEFAULT;
                // for example a stored 4 gives THEME_DARK_POLL_DIALOG. The result is saved back
                // and set on the application context.
                val appTheme =
                    when (ViewerSessionManager.INSTANCE.getVmTempTheme(AppGlobals.appContext)) {
                        1 -> ThemeAttrResolver.AppTheme.THEME_LIGHT
                        2 -> ThemeAttrResolver.AppTheme.THEME_DARK
                        3 -> ThemeAttrResolver.AppTheme.THEME_LIGHT_POLL_DIALOG
                        4 -> ThemeAttrResolver.AppTheme.THEME_DARK_POLL_DIALOG
                        5 -> ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT
                        else -> ThemeAttrResolver.AppTheme.THEME_DEFAULT
                    }
                ViewerSessionManager.INSTANCE.saveThemeId(AppGlobals.appContext, appTheme)
                AppGlobals.appContext.setTheme(ThemeAttrResolver.getThemeResId(AppGlobals.appContext, appTheme))

                val serviceContext = AppGlobals.appContext
                val serviceIntent = Intent(serviceContext, SessionForegroundService::class.java)
                val serviceLifecycleCallbacks = SessionForegroundService.Companion.DuringSessionDetector(
                    ForegroundServiceToggler(serviceContext, serviceIntent)
                )
                (serviceContext.applicationContext as Application).registerActivityLifecycleCallbacks(serviceLifecycleCallbacks)

                // Moves these plain preferences into encrypted storage and removes the plain copies.
                val prefKeys = arrayOf(
                    "userName", "userLastName", "userEmailId", "userProfilePic", "presenterName",
                    "prefUserNameWithPresenter", "prefUserEmailWithPresenter"
                )
                // A key leaves view_mote_prefs only after saveEncryptedPref reports success; a
                // missing key, an empty value or a failed save keeps the plain entry, so the next
                // process start tries it again.
                val sharedPref = AppGlobals.appContext.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                for (key in prefKeys) {
                    DebugFlags.logVerbose("EncryptionUtil", "moveSharedPrefIfExists :: $key")
                    if (sharedPref.contains(key)) {
                        val value = sharedPref.getString(key, "")
                        if (!value.isNullOrEmpty()) {
                            if (EncryptionUtil.saveEncryptedPref(key, value)) {
                                sharedPref.edit()?.remove(key)?.apply()
                                DebugFlags.logDebug("EncryptionUtil", "moveSharedPrefIfExists :: $key removed")
                            }
                        }
                    }
                }

                LogcatExporter.startLogcat()

                (AppGlobals.appContext as Application).registerActivityLifecycleCallbacks(ActivityLifecycleTracker2())

                // Registered only outside the China data center, matching the null chosen above.
                if (appUpdateActivityCallbacks != null) {
                    (AppGlobals.appContext as Application).registerActivityLifecycleCallbacks(appUpdateActivityCallbacks)
                }
                (AppGlobals.appContext.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityStateObserver())
                // Set last, so the setup counts as done only after every step above has run.
                AppGlobals.flagEnabled = true
            }
            // The current handler, UndeliverableErrorHandler if the earlier call succeeded, is
            // passed to LoggingErrorHandler, so this line must stay after that call.
            RxJavaPlugins.setErrorHandler(LoggingErrorHandler(RxJavaPlugins.getErrorHandler()))
            val analyticsReporter = AnalyticsReporter(analytics)
            ComponentRegistry.INSTANCE.addComponent2(analyticsReporter)
        }
        ViewerSessionManager.INSTANCE.savePreferredServerId(2)
        // g.b is assigned from h.f.a(this) only while it is null, so later calls reuse the
        // existing value; the !! below relies on this.
        if (g.b == null) {
            g.b = h.f.a(this)
        }
        val accountsSdk = g.b!!
        accountsSdk.n()
        StartupInitializer.initialize(this.applicationContext)
    }
}
