package com.zoho.apptics.core.feedback

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.zoho.apptics.AppticsStart
import com.zoho.apptics.feedback.AppticsFeedback
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class SendFeedbackWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** While the server can't be reached the report is kept and retried; after three failed runs it is dropped. */
    @Test
    fun anUnsentReportIsRetriedThreeTimesThenDropped() {
        AppticsStart.freshProcess(app)
        val backend = AppSetup.start(app)
        try {
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            AppticsStart.initApptics(app)
            waitFor { AppDependencies.INSTANCE.trackingStore.getDeviceId() != -1 }
            AppticsFeedback.feedbackManager.addFeedback("""{"report":"Audio drops"}""", null, null, null, null, arrayListOf())
            val work = waitFor { WorkManager.getInstance(app).getWorkInfosByTag(SendFeedbackWorker::class.java.name).get().lastOrNull() }
            val input = offMain { (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input }
            val rowId = input.getInt("feedbackRowId", -1)
            backend.shutdown()

            repeat(3) { assertEquals(Result.retry(), run(input)) }
            assertEquals(3, offMain { AppDependencies.INSTANCE.appticsDB.eventDao.getFeedback(rowId)!!.syncFailedCounter })
            assertEquals(Result.failure(), run(input))
            assertNull(offMain { AppDependencies.INSTANCE.appticsDB.eventDao.getFeedback(rowId) })
        } finally {
            backend.shutdown()
        }
    }

    /** Work without a stored report to send fails at once. */
    @Test
    fun workWithoutAReportFails() {
        AppticsStart.freshProcess(app)
        val backend = AppSetup.start(app)
        try {
            AppticsStart.initApptics(app)
            assertEquals(Result.failure(), run(workDataOf()))
            assertEquals(Result.failure(), run(workDataOf("feedbackRowId" to 4242)))
        } finally {
            backend.shutdown()
        }
    }

    private fun run(input: androidx.work.Data) =
        runBlocking(Dispatchers.Default) { SendFeedbackWorker(app, AppticsStart.workerParameters(input)).doWork() }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    private fun <T : Any> waitFor(condition: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
