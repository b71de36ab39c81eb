package com.zoho.apptics.feedback.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.zoho.apptics.core.feedback.SendFeedbackWorker
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import java.util.zip.GZIPInputStream
import org.robolectric.shadows.ShadowCloseGuard
import org.robolectric.shadows.ShadowDialog
import unnamed.DiagnosticInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.zoho.apptics.AppticsStart
import com.zoho.apptics.feedback.annotation.AppticsImageAnnotation
import stubs.server.analytics

@RunWith(RobolectricTestRunner::class)
class AppticsFeedbackActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AppticsStart.start(app)

    @After
    fun stop() = backend.shutdown()

    /** Report a bug: the screen's screenshot goes through the annotation screen (a blur across it) into the report, which is sent with it. */
    @Test
    @Config(qualifiers = "h640dp")
    fun aBugReportWithTheAnnotatedScreenshotReachesTheServer() {
        val screen = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup().get()
        AppticsFeedback.h(screen, android.net.Uri.fromFile(AppticsFeedback.k(screen)!!))
        val annotation = Robolectric.buildActivity(AppticsImageAnnotationActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val picture = blur(annotation, 10f, 40f)
        val report = await { shadowOf(annotation).nextStartedActivity }!!
        // The saved picture is blurred in the box (rows 10 to 40) and not below it. The blur's piece has the picture's
        // density, against which a canvas of the picture scales it (Robolectric's legacy canvas scales nothing).
        val image = picture.viewModel.image!!
        val saved = BitmapFactory.decodeFile(report.data!!.path)
        assertEquals(Color.RED, saved.getPixel(image.width / 2, 25))
        assertEquals(0, (0 until image.width).sumOf { c -> (45 until image.height).count { saved.getPixel(c, it) != image.getPixel(c, it) } })
        assertEquals(image.density, picture.viewModel.portraitBitmaps.single().density)

        val feedback = Robolectric.buildActivity(AppticsFeedbackActivity::class.java, report).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, feedback.viewModel.attachments.size)
        // The attachment's row opens it to be annotated again (a blur over the whole picture): once saved, the row shows its new size and picture.
        val oldSize = feedback.viewModel.attachments.single().size
        rows(feedback.binding.attachmentsList!!).single().performClick()
        val edit = shadowOf(feedback).nextStartedActivityForResult
        val again = Robolectric.buildActivity(AppticsImageAnnotationActivity::class.java, edit.intent).setup()
        blur(again.get(), 0f, image.height.toFloat())
        val result = await { shadowOf(again.get()).resultIntent }!!
        again.pause().stop().destroy()
        shadowOf(feedback).receiveResult(edit.intent, Activity.RESULT_OK, result)
        val row = rows(feedback.binding.attachmentsList!!).single().also { shadowOf(Looper.getMainLooper()).idle() }
        val attachment = feedback.viewModel.attachments.single()
        assertTrue(attachment.size != oldSize)
        assertEquals(attachment.size, row.findViewById<TextView>(R.id.attachmentSubTitle).text.toString())
        assertSame(attachment.thumbnail, (row.findViewById<ImageView>(R.id.attachmentIcon).drawable as BitmapDrawable).bitmap)
        // Two more pictures: on this 640dp-tall screen the list starts in view, and its own layout still gives each of the three a row.
        repeat(2) { shadowOf(feedback).receiveResult(edit.intent, Activity.RESULT_OK, android.content.Intent(report).putExtra("attachmentPosition", -1)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, feedback.binding.attachmentsList!!.childCount)
        val sent = send(feedback, "The slides stop after the poll")
        assertEquals("1", sent.info.get("type").asString)
        assertEquals(backend.analytics.devices.single().deviceId, sent.deviceId)
        assertEquals(3, sent.attachments.size)
    }

    /** The annotation screen's picture laid out again (as a rotation does) blurs it anew: the blur's script and allocations are released, none stays open. */
    @Test
    fun aNewLayoutOfTheAnnotatedPictureReleasesItsBlur() {
        val screen = Robolectric.buildActivity(com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity::class.java).setup().get()
        AppticsFeedback.h(screen, android.net.Uri.fromFile(AppticsFeedback.k(screen)!!))
        val annotation = Robolectric.buildActivity(AppticsImageAnnotationActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the blur's own objects are counted; other threads may open or close theirs meanwhile, so a read that meets
        // such a change is taken again.
        fun openBlurObjects() = generateSequence { runCatching { ShadowCloseGuard.getErrors() }.getOrNull() }.first()
            .count { error -> error.stackTrace.any { it.className.startsWith("android.renderscript.") } }
        val open = openBlurObjects()
        AppticsImageAnnotation.applyAdjustedDimensions(annotation.binding.annotation, 10f, 20f)
        assertEquals(open, openBlurObjects())
    }

    /** Settings' feedback entry: the feedback screen opens with the app's diagnostic log, which reaches the server whole with the report. */
    @Test
    fun feedbackFromSettingsReachesTheServerWithTheLog() {
        val settings = ScreenTestSetup.openSettings(app)
        settings.findViewById<View>(R.id.feedback_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val feedback = ScreenTestSetup.next(settings, AppticsFeedbackActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // Nobody is signed in: the report is anonymous, and no account chooser opens by itself.
        assertEquals(app.getString(R.string.apptics_feedback_label_title_anonymous), feedback.viewModel.accountsList[feedback.binding.accountSpinner.selectedItemPosition])
        assertEquals(null, shadowOf(feedback).nextStartedActivity)
        val sent = send(feedback, "Joining takes long")
        // The log goes gzipped: it arrives as the app wrote it.
        val log = GZIPInputStream(sent.attachments.single { it.first == "logfile.txt" }.second.inputStream()).reader().readText()
        assertEquals(DiagnosticInfo.fontCacheDir!!.readLines().joinToString("") { "$it\n" }, log)
        assertTrue("Device id" in log)
    }

    /** Draws a blur box across the picture on [annotation] from row [top] to row [bottom] and saves it: the annotated view. */
    private fun blur(annotation: AppticsImageAnnotationActivity, top: Float, bottom: Float): AppticsImageAnnotation {
        val tools = ArrayList<View>().also { annotation.window.decorView.findViewsWithText(it, annotation.getString(R.string.apptics_blur), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        tools.single().performClick()
        val picture = annotation.binding.annotation
        // RenderScript blurs nothing here: the blurred copy is painted red, to show where the blur lands.
        picture.viewModel.sourceBitmap!!.eraseColor(Color.RED)
        val (x, y) = picture.viewModel.offsetX to picture.viewModel.offsetY
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + top, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + picture.viewModel.image!!.width, y + bottom, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + picture.viewModel.image!!.width, y + bottom, 0))
        shadowOf(annotation).clickMenuItem(R.id.ok)
        return picture
    }

    /** Report a bug from a live talk's toolbar: the report reaches the server with the talk's screen and orientation, as Settings' with its own. */
    @Test
    fun aBugReportFromTheTalkNamesItsScreen() {
        val session = backend.store.addSession("Kotlin basics")
        backend.store.addTalk(session, running = true)
        val talk = ScreenTestSetup.attendLiveTalk(app, backend, session)
        shadowOf(talk.get()).clickMenuItem(R.id.menu_report_bug)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val sent = send(ScreenTestSetup.next(talk.get(), AppticsFeedbackActivity::class.java), "No sound after the break")
        assertEquals(talk.get().javaClass.simpleName, sent.info.get("screenname").asString)
        assertEquals("${app.resources.configuration.orientation}", sent.info.get("orientation").asString)
        talk.pause().stop().destroy()
    }

    /** Sends [text] from the feedback screen and runs the queued report's worker: what the server got. */
    private fun send(feedback: AppticsFeedbackActivity, text: String): stubs.server.Feedback {
        feedback.binding.feedbackText.setText(text)
        shadowOf(feedback).clickMenuItem(R.id.sendItem)
        val input = AppticsStart.queuedFeedback(app)
        // WorkManager runs the worker off the main thread.
        val result = runBlocking(Dispatchers.Default) { SendFeedbackWorker(app, AppticsStart.workerParameters(input)).doWork() }
        assertEquals(ListenableWorker.Result.success(), result)
        return backend.analytics.feedbacks.single().also { assertEquals(text, it.info.get("report").asString) }
    }
}
