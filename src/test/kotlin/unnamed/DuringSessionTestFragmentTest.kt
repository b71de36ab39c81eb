package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import com.zoho.showtime.viewer.activity.ScreenTestSetup.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.runTest

/** The presenter runs a test in the live talk; the viewer takes it on the talk's screen. */
@RunWith(RobolectricTestRunner::class)
class DuringSessionTestFragmentTest {
    @Test
    fun aTestThePresenterRunsIsTakenInTheTalk() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = ScreenTestSetup.start(app)
        var screen: ActivityController<*>? = null
        try {
            val session = backend.store.addSession("Kotlin basics")
            val talk = backend.store.addTalk(session, running = true)
            backend.store.addPresenter(talk, "Ada Lovelace")
            val form = ScreenTestSetup.addQuiz(backend, talk)
            // Joined as the join screen does, on the screen the program opens for the live talk.
            val activity = ScreenTestSetup.attendLiveTalk(app, backend, session).also { screen = it }.get()

            backend.runTest(talk, form)
            advance(50) { activity.findViewById<View>(R.id.startTest)?.isShown == true }
            activity.findViewById<View>(R.id.startTest).performClick()
            // From here the looper runs without moving the clock: the start button's spinner animates for as long as the clock moves.
            await { form.attempts.isNotEmpty() && activity.findViewById<View>(R.id.question_text)?.isShown == true }
            assertEquals("Which keyword declares a constant?", activity.findViewById<TextView>(R.id.question_text).text.toString())
            option(activity, "val").performClick()
            activity.findViewById<View>(R.id.next_question).performClick()
            await { activity.findViewById<TextView>(R.id.question_text)?.text?.toString() == "Which type is nullable?" }
            option(activity, "String").performClick()
            activity.findViewById<View>(R.id.finish).performClick()
            await { activity.findViewById<View>(R.id.submit_button)?.isShown == true }
            // The preview has its title and a way back; back returns to the questions, the talk stays.
            val preview = toolbars(activity.window.decorView).single { it.isShown && it.title == activity.getString(R.string.preview_answers) }
            assertTrue(preview.navigationIcon != null)
            activity.onBackPressed()
            await { activity.findViewById<View>(R.id.finish)?.isShown == true }
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true && !activity.isFinishing)
            activity.findViewById<View>(R.id.finish).performClick()
            await { activity.findViewById<View>(R.id.submit_button)?.isShown == true }
            activity.findViewById<View>(R.id.submit_button).performClick()
            await { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { form.answers.size == 2 && activity.findViewById<View>(R.id.score_text)?.isShown == true }
            assertEquals(listOf("1", "2"), form.fields.map { it.fieldResultStatus })
            val result = texts(activity.window.decorView)
            assertTrue(result.toString(), result.containsAll(listOf("1/2", "Your score: 50%")))
            // Each answer with its grade: the first right, the second wrong.
            val graded = result.filter { it == activity.getString(R.string.answered_correctly) || it == activity.getString(R.string.answered_wrongly) }
            assertEquals(listOf(activity.getString(R.string.answered_correctly), activity.getString(R.string.answered_wrongly)), graded)
        } finally {
            screen?.pause()?.stop()?.destroy()
            backend.shutdown()
        }
    }

    /** The option row of the question on screen (the pages of earlier questions may still stand behind it). */
    private fun option(activity: android.app.Activity, text: String): View =
        lists(activity.window.decorView).filter { it.isShown }.flatMap { rows(it) }.first { text in texts(it) }

    private fun toolbars(view: View): List<Toolbar> = when (view) {
        is Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun lists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.options_list -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
