/*
 * Drives the statistics sync worker against the backend replacement that AppticsStart starts, and
 * checks what reaches its analytics store. Two tests set the usage consent on the analytics
 * settings screen, let an update prompt appear, send the screen to the background and run the
 * worker by hand. A third test follows a visit from the launcher to settings and waits until the
 * sync is scheduled before running the worker. Each test starts its own backend and shuts it down
 * in a finally block, so a failed assertion still releases it.
 */
package com.zoho.apptics.core

import android.app.Application
import android.os.Looper
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.google.gson.JsonObject
import com.zoho.apptics.AppticsStart
import androidx.work.WorkManager
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity
import unnamed.AppDependencies
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.addAppUpdate
import stubs.server.analytics

/** The usage statistics (a visit; an update prompt that was shown) leave the device, only with the user's consent. */
@RunWith(RobolectricTestRunner::class)
class StatsSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun withConsentTheStatisticsAreSent() {
        val sent = uploadsAfterAPrompt(shareUsage = true)
        assertEquals(1, sent.size)
        assertTrue(sent.single().has("appupdates"))
    }

    @Test
    fun withoutConsentNothingIsSent() {
        assertEquals(0, uploadsAfterAPrompt(shareUsage = false).size)
    }

    /**
     * The program's own tracking: a visit from the launcher to settings, then the app in the
     * background, whose statistics sync is scheduled: it sends the session, both screens and the
     * settings icon's event.
     */
    @Test
    fun aVisitIsSentOnceTheAppIsInTheBackground() {
        val backend = AppticsStart.start(app)
        try {
            val launcher = Robolectric.buildActivity(JoinScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            launcher.get().binding.settings.performClick()
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(launcher.pause().get()).nextStartedActivity).setup()
            launcher.stop()
            settings.pause().stop()
            // Advancing the main looper's clock by a second runs the main-thread tasks that fall
            // due after both screens stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            // await gives null after its time limit if no single unique work under the worker's
            // class name appears, and checkNotNull then fails the test; singleOrNull also yields
            // null while two or more are listed.
            checkNotNull(await { WorkManager.getInstance(app).getWorkInfosForUniqueWork(StatsSyncWorker::class.java.name).get().singleOrNull() })
            // The engagement manager stores the statistics off the main thread.
            await { runBlocking(Dispatchers.IO) { AppDependencies.INSTANCE.dataSource.isEngagementDataAvailable() } || backend.analytics.engagements.isNotEmpty() }
            // The worker is built and run directly, off the main thread, rather than left to
            // WorkManager.
            runBlocking(Dispatchers.Default) { StatsSyncWorker(app, AppticsStart.workerParameters(workDataOf())).doWork() }

            // The second element of the one recorded engagement is the uploaded JSON; the !! fails
            // the test if none arrives in time.
            val sent = await { backend.analytics.engagements.singleOrNull()?.second }!!
            assertEquals(1, sent.getAsJsonArray("sessions").size())
            assertEquals(listOf("JoinScreenActivity", "SettingsActivity"), sent.getAsJsonArray("screens").map { it.asJsonObject.get("screenname").asString })
            // The settings icon's click is recognised by the event id expected for it.
            assertTrue(sent.getAsJsonArray("events").any { it.asJsonObject.get("event").asLong == 2078098688613 })
        } finally {
            backend.shutdown()
        }
    }

    private fun uploadsAfterAPrompt(shareUsage: Boolean): List<JsonObject> {
        val backend = AppticsStart.start(app)
        try {
            // Offers an update for this build's version id, so the settings screen shows the
            // update prompt awaited below.
            backend.addAppUpdate(app.getString(R.string.apptics_app_version_id), "13.0", "A new version", "Faster joins", "2", "https://store.vendor.example/viewer")

            val screen = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity::class.java).create().start()
            val usage = screen.get().findViewById<Switch>(R.id.share_stats_switch)
            // Makes the last click leave the switch at shareUsage: with shareUsage true and the
            // switch already on, the first click turns it off and the second turns it on again; if
            // the switch starts off, only the second click runs.
            if (usage.isChecked == shareUsage) usage.performClick()
            usage.performClick()
            screen.postCreate(null).resume().visible()
            await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            // The app goes to the background; what it collected is stored.
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Gives the off-main storing half a second before the worker reads what was stored.
            Thread.sleep(500)

            // Success is expected with and without consent, so only the returned list tells the
            // two cases apart.
            val result = runBlocking(Dispatchers.Default) { StatsSyncWorker(app, AppticsStart.workerParameters(workDataOf())).doWork() }
            assertEquals(Result.success(), result)
            return backend.analytics.engagements.map { it.second }
        } finally {
            backend.shutdown()
        }
    }
}
