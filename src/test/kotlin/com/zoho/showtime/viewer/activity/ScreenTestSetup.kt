package com.zoho.showtime.viewer.activity

import android.app.Application
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import stubs.server.Backend

/** Test-side setup for the join, registration and payment screens' tests. */
object ScreenTestSetup {
    /** The backend replacement, with the notification permission and WorkManager as a device has them. */
    fun start(app: Application): Backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen is another job's.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager starts with the app (androidx.startup, from the library's manifest).
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
    }

    /** Runs the main looper until [what] gives a value (at most about five seconds). */
    fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
