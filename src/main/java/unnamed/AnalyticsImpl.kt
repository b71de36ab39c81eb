/*
 * Connects the app's analytics calls to the Apptics modules. initApptics registers the event,
 * feedback, crash and session hooks. onStart, onStop and setUser add or remove the signed-in user.
 * trackEvent turns an event name into a numeric screen/component pair and queues an
 * AnalyticsEvent. Each log call goes to up to three outputs. logException turns throwables into
 * tracked events or saved crash reports. addCommonParams builds the shared uuid/talk fields and
 * also overwrites CrashConsentPopup.popupConfig, which initApptics first sets to the uuid alone.
 * setUser shows a one-time consent dialog that is remembered through a shared-preferences flag.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import androidx.appcompat.app.AppCompatActivity

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.apptics.common.AppticsUser as UserRegistry
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.UnknownHostException

class AnalyticsImpl : Analytics() {

    override fun isEnabled(): Boolean = true

    /**
     * initApptics runs first, then the logger is prepared; setting f().isEnabled to true turns on
     * the stored-entry branch that every log method checks.
     */
    override fun init(application: Application) {
        initApptics(application)
        AppticsLogger.apply {
            g(application)
            f().isEnabled = true
        }
    }

    /**
     * Starts the config for the given screen name; trackScreenView below stops it with the same
     * name.
     */
    override fun trackScreen(
        screenName: String,
    ) {
        val config = AnalyticsProviders.config
        config.start(screenName)
    }

    override fun trackScreenView(screenName: String) {
        val config = AnalyticsProviders.config
        config.stop(screenName)
    }

    /**
     * Does nothing further when there is no current activity or when tokenStore.e() yields no
     * user, so calling it before sign-in is harmless.
     */
    override fun onStart() {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                    "loggedIn() called",
                )
            } catch (_: Exception) {
            }
        }

        val activity = ActivityLifecycleTracker2.currentActivity
        activity ?: return

        try {
            val applicationContext = activity.applicationContext
            // g.b is filled only while it is null, so later calls reuse the same object; the !! on
            // the next line depends on this assignment.
            if (g.b == null) {
                g.b = h.a.a(applicationContext)
            }
            val tokenStore = g.b!!

            val currentUser = tokenStore.e()
            currentUser ?: return

            if (BuildConfig.DEBUG) {
                try {
                    AppGlobals.analytics.logDebug(
                        this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                        "loggedIn() called adding user: ${currentUser.email}",
                    )
                } catch (_: Exception) {
                }
            }

            val email = currentUser.email
            // addUser runs on an IO coroutine, so onStart returns without waiting for
            // registration; the email is read before launch so the coroutine keeps that value.
            CoroutineScope(Dispatchers.IO).launch {
                UserRegistry.addUser(email)
            }
            // runOnUiThread runs the theme change at once when already on the main thread and
            // posts it otherwise.
            activity.runOnUiThread(Runnable { activity.applyAppTheme() })

            if (BuildConfig.DEBUG) {
                try {
                    AppGlobals.analytics.logInfo(
                        this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                        "ZAnalytics initialized",
                    )
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
            // Exceptions from the whole block end here, so a token or user lookup failure does not
            // reach the caller.
            e.printStackTraceIfDebug()
        }
    }

    override fun onStop() {
        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                    "loggedOut() called",
                )
            } catch (_: Exception) {
            }
        }

        try {
            // runBlocking holds the calling thread until the current user id is fetched; a null or
            // blank id means there is nobody to remove.
            val userEmail = runBlocking { UserRegistry.getCurrentUserId() }
            if (userEmail.isNullOrBlank()) return

            if (BuildConfig.DEBUG) {
                try {
                    AppGlobals.analytics.logDebug(
                        this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                        "loggedOut() called removing user: $userEmail",
                    )
                } catch (_: Exception) {
                }
            }

            // Removal is launched asynchronously, so onStop returns before the user is removed.
            CoroutineScope(Dispatchers.IO).launch {
                UserRegistry.removeUser(userEmail)
            }
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }
    }

    override fun onActivityCreated(activity: Activity) {
        AppticsFeedback.i(activity, "0")
    }

    /**
     * Only when k returns a file is it turned into a file Uri and passed to h; a null result skips
     * both steps.
     */
    override fun onActivityResumed(activity: Activity) {
        AppticsFeedback.k(activity)?.let { Uri.fromFile(it) }?.let {
            AppticsFeedback.h(activity, it)
        }
    }

    override fun trackEvent(
        event: String,
        hashMap: Map<String, String>?,
    ) {
        val json = JSONObject(addCommonParams(hashMap))

        AnalyticsProviders.getEventTracker()
        EventTracker.INSTANCE.getEventsIdMapping()
        var screenId = 0L
        try {
            // The first source is a cached string "<screen>-<component>"; for "12-34" the screen
            // id becomes 12. A missing key, which throws at !!, or non-numeric text leaves the id
            // at 0.
            screenId = TimeValueSource.stringCache["j_default-$event"]!!.split("-")[0].toLong()
        } catch (_: Exception) {
        }
        // On 0 the lookup falls back to the key "<event>-j_default" and then to the bare event
        // name, taking the first nonzero result.
        if (screenId == 0L) {
            screenId = EventTracker.INSTANCE.getEventsIdMapping().getDefaultLongValue("$event-j_default")
            if (screenId == 0L) {
                screenId = EventTracker.INSTANCE.getEventsIdMapping().getDefaultLongValue(event)
            }
        }

        AnalyticsProviders.getEventTracker()
        EventTracker.INSTANCE.getEventsIdMapping()
        var componentId = 0L
        try {
            // Same cache entry, second part: "12-34" gives 34, while a value with no dash throws
            // on index 1 and leaves 0.
            componentId = TimeValueSource.stringCache["j_default-$event"]!!.split("-")[1].toLong()
        } catch (_: Exception) {
        }
        if (componentId == 0L) {
            // The component fallback uses getLongValue where the screen fallback used
            // getDefaultLongValue; the key order is the same.
            componentId = EventTracker.INSTANCE.getEventsIdMapping().getLongValue("$event-j_default")
            if (componentId == 0L) {
                componentId = EventTracker.INSTANCE.getEventsIdMapping().getLongValue(event)
            }
        }

        // The event is recorded only when both ids resolve to nonzero values; otherwise nothing
        // happens, not even listener calls.
        if (screenId != 0L && componentId != 0L) {
            // Listeners are notified before the size check, so they fire even for an event that is
            // then dropped as too large.
            for (listener in EventTracker.listeners) {
                listener.onEvent()
            }

            // Properties whose JSON text is longer than 3000 characters are dropped without being
            // recorded.
            if (json.toString().length > 3000) {
                return
            }

            // The event carries both ids, the properties with common params, the current time, the
            // session launch time, the session's screen name and the network and edge status.
            AnalyticsProviders.getEventTracker().run {
                val analyticsEvent = AnalyticsEvent(screenId, componentId)
                analyticsEvent.customProperties = json
                analyticsEvent.startTime = System.currentTimeMillis()
                analyticsEvent.sessionStartTime = AppticsModule.launchTime
                analyticsEvent.screen = session.screenName
                analyticsEvent.networkStatus = AppticsModule.getNetworkStatus()
                analyticsEvent.edge = AppticsModule.getEdgeStatus().toString()
                EventsModule.addEvent(analyticsEvent)
            }
        }
    }

    /**
     * Each log method has three independent outputs: the base logger in debug builds, logcat when
     * the "apptics_show_logs" setting (a string resource) parses as true, and a stored entry when the logger is
     * enabled. parseBoolean is false for a missing value or any text other than "true" (any case).
     */
    override fun logDebug(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            super.logDebug(tag, message)
        }
        if (java.lang.Boolean.parseBoolean(CoreComponents.getContext().getStringResource("apptics_show_logs"))) {
            Log.d(tag, message, null)
        }
        if (AppticsLogger.f().isEnabled) {
            val logEntry = AppticsLogger.createLog(1, tag, message, null, System.currentTimeMillis())
            // The entry and its timestamp are created on the calling thread, so the stored time is
            // the call time and not the later insert time.
            CoroutineScope(Dispatchers.IO).launch {
                AppticsLogger.insertLog(logEntry)
            }
        }
    }

    override fun logError(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            super.logError(tag, message)
        }
        if (java.lang.Boolean.parseBoolean(CoreComponents.getContext().getStringResource("apptics_show_logs"))) {
            Log.e(tag, message, null)
        }
        if (AppticsLogger.f().isEnabled) {
            val logEntry = AppticsLogger.createLog(5, tag, message, null, System.currentTimeMillis())
            CoroutineScope(Dispatchers.IO).launch {
                AppticsLogger.insertLog(logEntry)
            }
        }
    }

    override fun logInfo(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            super.logInfo(tag, message)
        }
        if (java.lang.Boolean.parseBoolean(CoreComponents.getContext().getStringResource("apptics_show_logs"))) {
            Log.i(tag, message, null)
        }
        if (AppticsLogger.f().isEnabled) {
            val logEntry = AppticsLogger.createLog(3, tag, message, null, System.currentTimeMillis())
            CoroutineScope(Dispatchers.IO).launch {
                AppticsLogger.insertLog(logEntry)
            }
        }
    }

    override fun logVerbose(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            super.logVerbose(tag, message)
        }
        if (java.lang.Boolean.parseBoolean(CoreComponents.getContext().getStringResource("apptics_show_logs"))) {
            Log.v(tag, message, null)
        }
        if (AppticsLogger.f().isEnabled) {
            val logEntry = AppticsLogger.createLog(2, tag, message, null, System.currentTimeMillis())
            CoroutineScope(Dispatchers.IO).launch {
                AppticsLogger.insertLog(logEntry)
            }
        }
    }

    override fun logWarning(tag: String, message: String) {
        if (BuildConfig.DEBUG) {
            super.logWarning(tag, message)
        }
        if (java.lang.Boolean.parseBoolean(CoreComponents.getContext().getStringResource("apptics_show_logs"))) {
            Log.w(tag, message, null)
        }
        if (AppticsLogger.f().isEnabled) {
            val logEntry = AppticsLogger.createLog(4, tag, message, null, System.currentTimeMillis())
            CoroutineScope(Dispatchers.IO).launch {
                AppticsLogger.insertLog(logEntry)
            }
        }
    }

    override fun flush() {
        // Returns at once; syncLogs runs later on an IO thread and its result or failure is not
        // reported back.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                AppticsLogger.syncLogs()
            }
        }
    }

    override fun logException(throwable: Throwable, json: JSONObject?, map: Map<String, String>?) {
        // Host-resolution failures become a tracked event and return early, so no crash report is
        // saved for them; map wins over json here.
        if (throwable is UnknownHostException) {
            val trackData = when {
                map != null -> HashMap<String, String>().apply {
                    putAll(map)
                }

                json != null -> json.jsonToMap()

                else -> null
            }
            trackEvent("Viewer-UnknownHostException", trackData)
            return
        }

        // Connection failures are tracked with the message as connect_url, but there is no return,
        // so a crash report is also saved below.
        if (throwable.message?.contains("Unable to connect to") == true) {
            val trackData = HashMap<String, String>()

            when {
                map != null -> trackData.putAll(map)
                json != null -> trackData.putAll(json.jsonToMap())
            }

            trackData["connect_url"] = throwable.message!!
            trackEvent("Viewer-UnableToConnect", trackData)
        }

        // json is preferred over map here, the reverse of the checks above. A json value passes
        // through addCommonParams twice, here and again at the JSONObject step.
        val crashData: HashMap<String, String>? = when {
            json != null -> addCommonParams(json.jsonToMap())
            // An existing HashMap is reused without a copy; addCommonParams only reads it through
            // putAll, so the caller's map is not changed.
            map != null -> if (map is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                map as HashMap<String, String>
            } else {
                HashMap<String, String>().apply { putAll(map) }
            }

            else -> null
        }

        // With no json and no map, the report still carries the common params.
        val crashDataJson = JSONObject(addCommonParams(crashData))

        CrashConsentPopup.INSTANCE.run {
            val report = CrashReportBuilder.INSTANCE.buildReport(throwable, false, crashDataJson)
            repository.save(report)
        }
    }

    override fun setLogFile(file: File) {
        // Only files that exist and are smaller than 100000 bytes are stored; otherwise the
        // previous value stays.
        if (file.exists() && file.length() < 100000L) {
            DiagnosticInfo.fontCacheDir = file
        }
    }

    /**
     * uuid is always present. talkId and serverUrl are added only when the current talk has an id,
     * and serverUrl also needs a known URL. The caller's entries go in last, so they overwrite any
     * of these keys, for example a caller-supplied "uuid".
     */
    fun addCommonParams(map: Map<String, String>?): HashMap<String, String> {
        val hashMap = HashMap<String, String>().apply {
            put("uuid", ViewerSessionManager.INSTANCE.orCreateUuid)

            TalkDetails.INSTANCE.talk?.talkId?.let {
                put("talkId", it)
                ApiUrls.showtimeUrl?.let { url -> put("serverUrl", url) }
            }

            if (map != null) {
                putAll(map)
            }
        }

        // Side effect: every trackEvent and logException call replaces popupConfig with the latest
        // params, unless their JSON text is longer than 5000 characters.
        CrashConsentPopup.INSTANCE.apply {
            toJson(hashMap).let {
                if (it.toString().length <= 5000) {
                    CrashConsentPopup.popupConfig = it
                }
            }
        }

        return hashMap
    }

    fun initApptics(application: Application) {
        // The event, feedback and crash hooks are each registered only when the matching
        // g(application) call returns true.
        if (EventsModule.g(application)) {
            EventsModule.a(AnalyticsProviders.moduleListener)
            val observer = AnalyticsProviders.sessionObserver
            val sessionTracker = CoreComponents.getSessionTracker()
            // The contains check keeps the session observer from being added twice if initApptics
            // runs more than once.
            if (!sessionTracker.listeners.contains(observer)) {
                sessionTracker.listeners.add(observer)
            }
        }
        ModuleInitializer().initialize()
        if (AppticsFeedback.g(application)) {
            AppticsFeedback.a(FeedbackProviders.feedbackListener)
        }
        AppticsFeedback.j(true)
        AppticsInAppUpdates.g(application)
        if (CrashConsentPopup.g(application)) {
            val callback = CrashProviders.crashCallback
            CoreComponents.exceptionNotifier.callbacks.add(callback)
        }
        // Until addCommonParams runs, popupConfig holds only the uuid.
        val uuidJson = jsonObjectOf("uuid" to ViewerSessionManager.INSTANCE.orCreateUuid)
        if (uuidJson.toString().length <= 5000) {
            CrashConsentPopup.popupConfig = uuidJson
        }
        // The feedback email is read once here, so a later sign-in does not change it through this
        // method.
        AppticsFeedback.s = OAuthLoginUtil.getUserEmail()
        CoreComponents.getStateManager().setState(1)
        AppticsModule.sessionState = R.style.ViewMoteAppticsFeedbackTheme
        AppticsModule.dialogTheme = R.style.ViewMoteAppticsPopupTheme
    }

    fun toJson(map: Map<String, String>): JSONObject = JSONObject(map)

    /**
     * Returns early when no email is known or when the activity has not yet reached CREATED.
     */
    override fun setUser(activity: AppCompatActivity) {
        val currentEmail = ViewerSessionManager.INSTANCE.userEmail

        if (BuildConfig.DEBUG) {
            try {
                AppGlobals.analytics.logDebug(
                    this@AnalyticsImpl::class.java.simpleName + ":" + System.identityHashCode(this),
                    "setUserFromEmail() called with: currentEmail = [$currentEmail]",
                )
            } catch (_: Exception) {
            }
        }

        if (currentEmail.isNullOrBlank()) return
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        try {
            // User registration is launched asynchronously before the consent popup is shown, so
            // the popup does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                UserRegistry.addUser(currentEmail)
            }
            CrashConsentPopup.showConsentPopup(activity)
        } catch (e: Exception) {
            e.printStackTraceIfDebug()
        }

        // The dialog appears only while the flag is false. The flag is written right after show()
        // and not in a button handler, so the dialog is not shown again even if no option is
        // chosen.
        if (!AnalyticsProviders.sharedPreferences.getBoolean(DIALOG_KEY, false)) {
            // Strings come from the wrapped context, while the builder uses the activity and the
            // stored dialog theme.
            val context = AppContextWrapper.factory.create(activity)
            AlertDialog.Builder(activity, AppticsModule.dialogTheme).run {
                setTitle(context.resources.getString(R.string.apptics_user_permission_title))
                setMessage(context.resources.getString(R.string.apptics_user_permission_desc))
                setPositiveButton(context.resources.getString(R.string.apptics_user_permission_opt1), FirstOptionClickListener(null, 0))
                setNegativeButton(context.resources.getString(R.string.apptics_user_permission_opt2), SecondOptionClickListener(null, 0))
                setNeutralButton(context.resources.getString(R.string.apptics_user_permission_opt3), ThirdOptionClickListener(null, 0))
                // The dialog cannot be cancelled, so it closes only through one of its three
                // buttons.
                setCancelable(false)
                this
            }.create().show()

            AnalyticsProviders.sharedPreferences.edit().putBoolean(DIALOG_KEY, true).apply()
        }
    }

    companion object {

        /**
         * Shared-preferences key for the consent-dialog flag; setUser sets it to true once the
         * dialog has been shown.
         */
        private const val DIALOG_KEY = "dontShowConsentAgain"
    }
}
