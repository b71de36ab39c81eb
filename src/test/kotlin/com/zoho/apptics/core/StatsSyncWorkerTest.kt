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
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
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

/** The usage statistics (here: an update prompt that was shown) leave the device only with the user's consent. */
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

    private fun uploadsAfterAPrompt(shareUsage: Boolean): List<JsonObject> {
        val backend = AppticsStart.start(app)
        try {
            backend.addAppUpdate(app.getString(R.string.apptics_app_version_id), "13.0", "A new version", "Faster joins", "2", "https://store.vendor.example/viewer")

            val screen = Robolectric.buildActivity(AppticsAnalyticsSettingsActivity::class.java).create().start()
            val usage = screen.get().findViewById<Switch>(R.id.share_stats_switch)
            if (usage.isChecked == shareUsage) usage.performClick()
            usage.performClick()
            screen.postCreate(null).resume().visible()
            await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            // The app goes to the background; what it collected is stored.
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(500)

            val result = runBlocking(Dispatchers.Default) { StatsSyncWorker(app, AppticsStart.workerParameters(workDataOf())).doWork() }
            assertEquals(Result.success(), result)
            return backend.analytics.engagements.map { it.second }
        } finally {
            backend.shutdown()
        }
    }
}
