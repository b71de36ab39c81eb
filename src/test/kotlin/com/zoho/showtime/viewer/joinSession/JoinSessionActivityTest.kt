package com.zoho.showtime.viewer.joinSession

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.room.ViewerDataBase
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import stubs.server.AppSetup

@RunWith(RobolectricTestRunner::class)
class JoinSessionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen needs the analytics
        // library's core (its database and server), which is another job's; joining doesn't.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = backend.shutdown()

    /** Opens the join screen as the launcher does. */
    private fun open(link: String): JoinSessionActivity {
        val intent = Intent(app, JoinSessionActivity::class.java).putExtra("session_url", link)
        return Robolectric.buildActivity(JoinSessionActivity::class.java, intent).setup().get()
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The screen that the join goes on to. */
    private fun join(link: String): Intent? = open(link).let { activity -> await { shadowOf(activity).nextStartedActivity } }

    @Test
    fun aJoinLinkOfARunningSessionOpensItsPresentationAsItsAudience() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ann")

        val next = join("${backend.url}/join#/${session.zaid}/${session.sessionId}")

        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        assertEquals(1, backend.store.audiences.count { it.talkId == talk.talkId })
    }

    @Test
    fun aProtectedSessionAsksForItsPasswordRefusesAWrongOneAndJoinsWithTheRightOne() {
        val session = backend.store.addSession("Kotlin basics", password = "s3cret")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ann")
        val activity = open("${backend.url}/join#/${session.zaid}/${session.sessionId}")

        val input = await { activity.findViewById<EditText>(R.id.password_input) }!!
        input.setText("guess")
        activity.findViewById<View>(R.id.view_session).performClick()
        val error = activity.findViewById<TextView>(R.id.password_error)
        await { error.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.invalid_password), error.text.toString())

        input.setText("s3cret")
        activity.findViewById<View>(R.id.view_session).performClick()
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        assertEquals("s3cret", runBlocking { ViewerDataBase.getInstance().getSessionPasswordDao().load(session.sessionId) })
    }
}
