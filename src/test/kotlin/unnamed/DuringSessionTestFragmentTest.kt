package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.joinSession.JoinResult
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppSetup
import stubs.server.addTest
import stubs.server.runTest

/** Job 16: the presenter runs a test in the live talk; the viewer takes it on the talk's screen. */
@RunWith(RobolectricTestRunner::class)
class DuringSessionTestFragmentTest {
    @Test
    fun aTestThePresenterRunsIsTakenInTheTalk() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        // The in-app update check needs the analytics modules started, which nothing does yet (analytics, job 23).
        app.unregisterActivityLifecycleCallbacks(AppGlobals.activityLifecycleListener)
        try {
            val session = backend.store.addSession("Kotlin basics")
            val talk = backend.store.addTalk(session, running = true)
            backend.store.addPresenter(talk, "Ada Lovelace")
            val form = backend.addTest(talk, "Quiz",
                Triple("Which keyword declares a constant?", listOf("var", "val"), setOf(1)),
                Triple("Which type is nullable?", listOf("String?", "String"), setOf(0)))
            // Joined as the join screen does, on the screen the program opens for the live talk.
            val joining = CoroutineScope(Dispatchers.Main).async {
                JoinSessionManager(app) {}.joinSession(JoinResult.UrlJoin.JoinUrl(session.zaid, session.sessionId,
                    "${backend.url}/join#/${session.zaid}/${session.sessionId}", null, null, null, null, null, null, false, ApiUrls.DataCenter.ZOHO_COM)).getOrThrow()
            }
            idle { joining.isCompleted }
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            SessionHelper(host).gotoPresentationScreen((joining.getCompleted() as JoinSessionResult.OpenSession).audiencePresenterInfo, null)
            val intent = shadowOf(host).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<PresentationHomeActivity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            idle(20)

            backend.runTest(talk, form)
            idle { activity.findViewById<View>(R.id.startTest)?.isShown == true }
            activity.findViewById<View>(R.id.startTest).performClick()
            settle { form.attempts.isNotEmpty() && activity.findViewById<View>(R.id.question_text)?.isShown == true }
            assertEquals("Which keyword declares a constant?", activity.findViewById<TextView>(R.id.question_text).text.toString())
            option(activity, "val").performClick()
            activity.findViewById<View>(R.id.next_question).performClick()
            settle { activity.findViewById<TextView>(R.id.question_text)?.text?.toString() == "Which type is nullable?" }
            option(activity, "String").performClick()
            activity.findViewById<View>(R.id.finish).performClick()
            settle { activity.findViewById<View>(R.id.submit_button)?.isShown == true }
            activity.findViewById<View>(R.id.submit_button).performClick()
            settle { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle { form.answers.size == 2 && activity.findViewById<View>(R.id.score_text)?.isShown == true }
            assertEquals(listOf("1", "2"), form.fields.map { it.fieldResultStatus })
            val result = texts(activity.window.decorView)
            assertTrue(result.toString(), result.containsAll(listOf("1/2", "Your score: 50%")))
            // Each answer with its grade: the first right, the second wrong.
            val graded = result.filter { it == activity.getString(R.string.answered_correctly) || it == activity.getString(R.string.answered_wrongly) }
            assertEquals(listOf(activity.getString(R.string.answered_correctly), activity.getString(R.string.answered_wrongly)), graded)
        } finally {
            backend.shutdown()
        }
    }

    /** The option row of the question on screen (the pages of earlier questions may still stand behind it). */
    private fun option(activity: android.app.Activity, text: String): View =
        lists(activity.window.decorView).filter { it.isShown }.flatMap { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            (0 until list.childCount).map { list.getChildAt(it) }
        }.first { (it as? TextView)?.text?.toString() == text || texts(it).contains(text) }

    private fun lists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.options_list -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs what is due without moving the clock (the start button's spinner animates for as long as the clock moves). */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun idle(times: Int = 50, until: () -> Boolean = { false }) {
        repeat(times) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
