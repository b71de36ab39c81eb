/*
 * Runs the feedback send worker directly against a backend replacement and checks how it treats a
 * queued report it can't deliver, and work whose input names no stored report.
 */
package com.zoho.apptics.core.feedback

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.zoho.apptics.AppticsStart
import com.zoho.apptics.feedback.AppticsFeedback
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDependencies

@RunWith(RobolectricTestRunner::class)
class SendFeedbackWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AppticsStart.start(app)

    @After
    fun stop() = backend.shutdown()

    /** While the server can't be reached the report is kept and retried; after three failed runs it is dropped. */
    @Test
    fun anUnsentReportIsRetriedThreeTimesThenDropped() {
        // Queues a report without attachments; queuedFeedback then gives the input data of the
        // work queued for it.
        AppticsFeedback.feedbackManager.addFeedback("""{"report":"Audio drops"}""", null, null, null, null, arrayListOf())
        val input = AppticsStart.queuedFeedback(app)
        val rowId = input.getInt("feedbackRowId", -1)
        // With the backend stopped, every send attempt fails.
        backend.shutdown()

        repeat(3) { assertEquals(Result.retry(), run(input)) }
        // After three retries the stored row counts three failed syncs; the read runs on another
        // thread through offMain.
        assertEquals(3, offMain { AppDependencies.INSTANCE.appticsDB.eventDao.getFeedback(rowId)!!.syncFailedCounter })
        // The fourth run fails, and the row is then gone.
        assertEquals(Result.failure(), run(input))
        assertNull(offMain { AppDependencies.INSTANCE.appticsDB.eventDao.getFeedback(rowId) })
    }

    /** Work without a stored report to send fails at once. */
    @Test
    fun workWithoutAReportFails() {
        assertEquals(Result.failure(), run(workDataOf()))
        assertEquals(Result.failure(), run(workDataOf("feedbackRowId" to 4242)))
    }

    private fun run(input: androidx.work.Data) =
        runBlocking(Dispatchers.Default) { SendFeedbackWorker(app, AppticsStart.workerParameters(input)).doWork() }

    /**
     * Each call makes a new single-thread executor and blocks until the block's result is back.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()
}
