package com.zoho.showtime.viewer.application

import com.zoho.accounts.zohoaccounts.TokenStore
import com.zoho.accounts.zohoaccounts.g
import com.zoho.apptics.AppticsStart
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.Observer
import com.zoho.showtime.viewer.BuildConfig
import com.zoho.showtime.viewer.model.poll.AllPollsResponse
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPackageManager
import unnamed.AccountDatabase
import unnamed.AppGlobals
import unnamed.ClientPortalAuth
import unnamed.EncryptionPrefStore
import unnamed.ViewerDatabaseHelper
import unnamed.ViewerDatabaseHelperFactory
import unnamed.ViewerSessionManager

/**
 * Robolectric creates a new Application for every test in one JVM, while the program wires its
 * process globals (AppGlobals: the app context, analytics, callbacks, the app's database; the
 * analytics core's context, its started modules and what it built) once per process. Before each test's Application is created this
 * forgets them, so that ViewerApplication.onCreate wires them to that test's Application, as a new
 * process would. The app is installed as a device has it (from adb: no installer), which the
 * in-app updates' check reads (Robolectric's package manager knows no install source until told).
 * The encrypted preferences' cache, the accounts SDK's shared instance and database, and the portal SDK's client
 * with the portal login (ClientPortalAuth, whose token a signed-in portal adds to every request) go with the process. The screens of the last test, which Robolectric leaves open, die with its process: they stop
 * listening to the sign-in events (a LiveEvent hands each event to every screen listening).
 * The app's crash handler hands a crash on to the handler that was the default before it, which on a
 * device is the platform's: here each test starts from a stand-in of that (instead of the previous
 * test's crash handler, or none, which made the handler throw and the coroutines retry without end).
 * A crash on the main thread still fails its test; one on another thread (often work that a previous
 * test's process left running) is printed. What androidx.startup's provider starts once per process (its
 * initializers, WorkManager, the process lifecycle: AppSetup installs the manifest's providers) starts again.
 */
class NewProcessPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // What the last test left on the main thread (a late redraw, a fetch's answer) runs now, with its
        // Application and globals, as in its process: Robolectric runs the main looper again before the next one exists.
        android.os.Looper.getMainLooper()?.let { org.robolectric.Shadows.shadowOf(it).idle() }
        Thread.setDefaultUncaughtExceptionHandler(platformHandler)
        AppGlobals.flagEnabled = false
        AppticsStart.forgetCore()
        val database = AppGlobals.lazyFactory
        if (database.isInitialized()) {
            (database.value as ViewerDatabaseHelper).close()
            database.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
                .set(database, ViewerDatabaseHelperFactory.INSTANCE)
            database.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(database, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
        if (started) {
            val events = OAuthLoginUtil.loginEvents
            @Suppress("UNCHECKED_CAST")
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
                .get(events) as Iterable<Map.Entry<Observer<in OAuthLoginUtil.LoginEvent>, Any>>
            observers.filter { it.value.javaClass.simpleName == "LifecycleBoundObserver" }.map { it.key }
                .forEach { events.removeObserver(it) }
            // Whether the joined session asks for a login, which a new process starts without: while it is
            // set, the viewer's own id (its requests' headers, which chats are its own) is the account's.
            OAuthLoginUtil.isRefreshing = false
            // The talk's polls, answers and results that the session manager holds.
            ViewerSessionManager.INSTANCE.run { allPolls = AllPollsResponse(); conductedPolls = null; pollResults = null }
        }
        started = true
        // The remote talk screens' session parts, which the app's hooks look up (AudioOnlyVideoProvider).
        unnamed.ComponentRegistry.components.clear()
        // The session notification's text, which a screen share's end may have set.
        com.zoho.showtime.viewer.util.service.SessionForegroundService.notificationTextResId.value = com.zoho.showtime.viewer.R.id.no_id
        EncryptionPrefStore.INSTANCE.cache.clear()
        g.b = null
        TokenStore.instance = null
        AccountDatabase.instance = null
        AccountDatabase.database?.close()
        AccountDatabase.database = null
        com.zoho.accounts.clientframework.d.w = null
        com.zoho.accounts.clientframework.d.instance = null
        ClientPortalAuth.loggedIn = false
        ClientPortalAuth.portalId = null
        ClientPortalAuth.userInfo = null
        ShadowPackageManager().setInstallSourceInfo(BuildConfig.APPLICATION_ID, null, null)
        forget(AppInitializer::class.java, "sInstance", null)
        forget(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        forget(WorkManagerImpl::class.java, "sDefaultInstance", null)
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))
            .forEach { (name, value) -> forget(ProcessLifecycleOwner::class.java, name, value, process) }
    }

    private fun forget(type: Class<*>, field: String, value: Any?, owner: Any? = null) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)

    private companion object {
        var started = false
        val platformHandler = Thread.UncaughtExceptionHandler { thread, e ->
            if (thread === android.os.Looper.getMainLooper()?.thread) throw e
            System.err.println("Crash in $thread (not the main thread):")
            e.printStackTrace()
        }
    }
}
