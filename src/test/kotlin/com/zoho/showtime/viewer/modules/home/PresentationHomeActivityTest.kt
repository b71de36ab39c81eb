package com.zoho.showtime.viewer.modules.home

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.joinSession.JoinResult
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
import stubs.server.endTalk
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
        // The program opens its remote-session screen; its conference part is another job's.
        return shadowOf(host).nextStartedActivity.setClass(app, PresentationHomeActivity::class.java)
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
        val activity = Robolectric.buildActivity(PresentationHomeActivity::class.java, join(session.sessionId, session.zaid)).setup().get()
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
}
