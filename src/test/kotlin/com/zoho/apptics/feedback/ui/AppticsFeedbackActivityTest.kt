package com.zoho.apptics.feedback.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zoho.apptics.core.feedback.SendFeedbackWorker
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.showtime.viewer.R
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zoho.apptics.AppticsStart
import stubs.server.AppSetup
import stubs.server.analytics
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class AppticsFeedbackActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Report a bug: the screen's screenshot goes through the annotation screen into the report, which is sent with it. */
    @Test
    fun aBugReportWithTheAnnotatedScreenshotReachesTheServer() {
        AppticsStart.freshProcess(app)
        val backend = AppSetup.start(app)
        try {
            // WorkManager starts with the app (androidx.startup, from the library's manifest).
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            AppticsStart.initApptics(app)
            waitFor { AppDependencies.INSTANCE.trackingStore.getDeviceId() != -1 }

            val screen = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup().get()
            AppticsFeedback.h(screen, android.net.Uri.fromFile(AppticsFeedback.k(screen)!!))
            val annotation = Robolectric.buildActivity(AppticsImageAnnotationActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            shadowOf(annotation).clickMenuItem(R.id.ok)
            val report = waitFor { shadowOf(annotation).nextStartedActivity }

            val feedback = Robolectric.buildActivity(AppticsFeedbackActivity::class.java, report).setup().get()
            idle()
            assertEquals(1, feedback.viewModel.attachments.size)
            feedback.binding.feedbackText.setText("The slides stop after the poll")
            shadowOf(feedback).clickMenuItem(R.id.sendItem)

            val work = waitFor { WorkManager.getInstance(app).getWorkInfosByTag(SendFeedbackWorker::class.java.name).get().firstOrNull() }
            val input = Executors.newSingleThreadExecutor().submit<androidx.work.Data> {
                (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
            }.get()
            // WorkManager runs the worker off the main thread.
            val result = runBlocking(Dispatchers.Default) { SendFeedbackWorker(app, AppticsStart.workerParameters(input)).doWork() }

            assertEquals(ListenableWorker.Result.success(), result)
            val sent = backend.analytics.feedbacks.single()
            assertEquals("The slides stop after the poll", sent.info.get("report").asString)
            assertEquals("1", sent.info.get("type").asString)
            assertEquals(backend.analytics.devices.single().deviceId, sent.deviceId)
            assertEquals(1, sent.attachments.size)
        } finally {
            backend.shutdown()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> waitFor(condition: () -> T?): T {
        repeat(100) {
            idle()
            condition()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
