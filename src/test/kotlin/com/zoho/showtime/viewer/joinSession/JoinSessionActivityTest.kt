package com.zoho.showtime.viewer.joinSession

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** Opens the join screen as the launcher does, and returns the screen it goes on to. */
    private fun join(link: String): Intent? {
        val intent = Intent(app, JoinSessionActivity::class.java).putExtra("session_url", link)
        val activity = Robolectric.buildActivity(JoinSessionActivity::class.java, intent).setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun aJoinLinkOfARunningSessionOpensItsPresentationAsItsAudience() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ann")

        val next = join("${backend.url}/join#/${session.zaid}/${session.sessionId}")

        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        assertEquals(1, backend.store.audiences.count { it.talkId == talk.talkId })
    }
}
