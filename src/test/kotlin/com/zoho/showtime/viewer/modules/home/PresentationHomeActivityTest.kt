package com.zoho.showtime.viewer.modules.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.joinSession.JoinResult
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment
import com.zoho.showtime.viewer.joinSession.JoinSessionManager
import com.zoho.showtime.viewer.joinSession.JoinSessionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppSetup
import stubs.server.Talk
import stubs.server.addPresentation
import stubs.server.askPoll
import stubs.server.broadcast
import stubs.server.endTalk
import stubs.server.kickOut
import stubs.server.project
import stubs.server.Question
import stubs.server.showSlide
import unnamed.SessionHelper

/** Job 8: attending a live talk on the home screen, as the join opens it. */
@RunWith(RobolectricTestRunner::class)
class PresentationHomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen needs the analytics
        // library's core, which is another job's (23); attending doesn't.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
    }

    @After
    fun stop() = backend.shutdown()

    private fun idle(times: Int = 10, until: () -> Boolean = { false }) {
        repeat(times) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /** Joins the session as the join screen does and returns the intent it opens the live talk with. */
    private fun join(sessionId: String, zaid: String): Intent {
        val joining = CoroutineScope(Dispatchers.Main).async {
            JoinSessionManager(app) {}.joinSession(
                JoinResult.UrlJoin.JoinUrl(zaid, sessionId, "${backend.url}/join#/$zaid/$sessionId", null, null, null, null, null, null, false, ApiUrls.DataCenter.ZOHO_COM)
            ).getOrThrow()
        }
        idle(50) { joining.isCompleted }
        val result = joining.getCompleted() as JoinSessionResult.OpenSession
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(result.audiencePresenterInfo, null)
        return shadowOf(host).nextStartedActivity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun attend(): Pair<PresentationHomeActivity, Talk> {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        val intent = join(session.sessionId, session.zaid)
        // The screen that the program opens (AudioOnlyVideoProvider's view class)
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<PresentationHomeActivity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idle(20)
        return activity to talk
    }

    @Test
    fun attendALiveTalk() {
        val (activity, talk) = attend()

        // The tabs that the talk's settings allow, the presentation first.
        val navigation = activity.bottomNavigationView
        assertEquals(View.VISIBLE, navigation.visibility)
        val tabs = listOf(R.id.navigation_presentation_screen, R.id.navigation_questions_screen, R.id.navigation_chat_screen, R.id.navigation_poll_screen)
        assertTrue(tabs.all { navigation.menu.findItem(it).isVisible })
        assertEquals(R.id.navigation_presentation_screen, navigation.selectedItemId)
        assertTrue(activity.presentationFragment!!.isVisible)
        // Another tab: its page replaces the presentation.
        navigation.findViewById<View>(R.id.navigation_questions_screen).performClick()
        idle(5)
        assertEquals(R.id.navigation_questions_screen, navigation.selectedItemId)
        assertTrue(activity.currentFragment is QuestionHomeFragment && activity.currentFragment!!.isVisible)
        assertTrue(!activity.presentationFragment!!.isVisible)

        // The talk's info: its name and presenter.
        shadowOf(activity).clickMenuItem(R.id.action_presentation_info)
        idle(5)
        val info = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(info.toString(), "Kotlin basics" in info && "Ada Lovelace" in info)

        // The presenter ends the talk: the push closes the screen.
        backend.endTalk(talk)
        idle(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leaveTheTalk() {
        val (activity, talk) = attend()
        shadowOf(activity).clickMenuItem(R.id.menu_action_exit_presentation)
        idle(5)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(listOf(2), backend.store.audiences.filter { it.talkId == talk.talkId }.map { it.status })
    }

    /** Job 9: the presenter's slides reach the presentation tab live, and the viewer likes one. */
    @Test
    fun watchSlidesAndLikeOne() {
        val (activity, talk) = attend()
        val deck = backend.store.addPresentation(talk, "s1", "s2", "s3")
        backend.showSlide(talk, deck, "s2")
        idle(30) { activity.findViewById<WebView>(R.id.presentation_web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val slides = activity.findViewById<WebView>(R.id.presentation_web_view)
        val url = shadowOf(slides).lastLoadedUrl
        assertTrue(url, url.contains("/viewer/") && url.contains("/talk/${talk.talkId}"))
        // The backend's slide page tells that it is ready, as it does by its address.
        shadowOf(slides).webViewClient.onPageFinished(slides, "$url#slideshowready")
        idle(20)

        activity.findViewById<View>(R.id.like_button).performClick()
        idle(50) { backend.store.likes.isNotEmpty() }
        assertEquals(listOf("s2"), backend.store.likes.filter { it.response == "true" }.map { it.slideId })
        idle(10)
        assertEquals("1", activity.findViewById<TextView>(R.id.likes_count_text).text.toString())

        // A second tap takes the like back: the same like is updated, not a new one posted.
        activity.findViewById<View>(R.id.like_button).performClick()
        idle(50) { backend.store.likes.single().response == "false" }
        assertEquals(listOf("s2/false"), backend.store.likes.map { "${it.slideId}/${it.response}" })
        idle(10)
        assertEquals("0", activity.findViewById<TextView>(R.id.likes_count_text).text.toString())
    }

    /** The trainer's message to the audience shows in a dialog while attending; OK marks it seen. */
    @Test
    fun trainerMessageShows() {
        val (activity, talk) = attend()
        val message = backend.broadcast(talk, "Back in five minutes")
        idle(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), "Back in five minutes" in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2)
        assertTrue(!dialog.isShowing && message.id in com.zoho.showtime.viewer.model.TalkDetails.INSTANCE.broadcastSeenMessageIds)
        assertTrue(!activity.isFinishing)
    }

    /** Job 11: a poll the presenter asks while the viewer attends opens the poll screen for it. */
    @Test
    fun anAskedPollOpens() {
        val (activity, talk) = attend()
        val poll = backend.store.addPoll(talk, "Which language?", "Kotlin", "Java")
        backend.askPoll(poll)
        idle(30) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PollDialogActivity::class.java.name, started.component?.className)
        assertEquals(poll.pollId, started.getStringExtra("poll_id_intent"))
    }

    /** The trainer removes attendees: another one changes nothing; this viewer is told and leaves. */
    @Test
    fun removedByTheTrainer() {
        val (activity, talk) = attend()
        val viewer = backend.store.audiences.single { it.talkId == talk.talkId }
        backend.kickOut(backend.store.audience(talk.talkId, "someone-else", "Bo"))
        idle(10)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true && !activity.isFinishing)

        backend.kickOut(viewer)
        idle(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), activity.getString(R.string.trainer_blocked_you) in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** The trainer projects an attendee's question: it shows over the talk until the projection closes. */
    @Test
    fun aProjectedQuestionShows() {
        val (_, talk) = attend()
        val sam = backend.store.audience(talk.talkId, "sam", "Sam")
        val question = Question("q1", talk.talkId, "What is a lambda?", sam.audienceInfoId, "Sam").also { backend.store.questions += it }
        backend.project(question)
        idle(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "Sam" in shown && "What is a lambda?" in shown)
        backend.project(question, shown = false)
        idle(30) { !dialog.isShowing }
        assertTrue(!dialog.isShowing)
    }
}
