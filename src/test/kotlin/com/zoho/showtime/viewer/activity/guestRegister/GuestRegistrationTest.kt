package com.zoho.showtime.viewer.activity.guestRegister

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.AddEmailActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppSetup

@RunWith(RobolectricTestRunner::class)
class GuestRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = AppSetup.start(app).also {
        // The in-app update check that the Application hangs on every screen is another job's.
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
    }

    @After
    fun stop() = backend.shutdown()

    private fun <T> await(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun started(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }!!

    @Test
    fun aGuestGivesTheirDetailsBeforeEnteringTheRunningTalk() {
        val session = backend.store.addSession("Kotlin basics").also { it.askGuestDetails = true }
        val talk = backend.store.addTalk(session, running = true).also { backend.store.addPresenter(it, "Ada Lovelace") }
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java,
            Intent(app, JoinSessionActivity::class.java).putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup().get()

        val details = started(join)
        assertEquals(GuestRegistrationActivity::class.java.name, details.component?.className)
        val form = Robolectric.buildActivity(GuestRegistrationActivity::class.java, details).setup().get()
        form.binding.nameEditText.setText("Ann")
        form.binding.urlEditText.setText("Lee")
        form.binding.emailEditText.setText("ann@example.test")
        form.binding.continueButton.performClick()

        // The backend's audience record takes the details, and the app goes on into the talk.
        val next = started(form)
        val audience = backend.store.audiences.single { it.talkId == talk.talkId }
        assertEquals(listOf("Ann", "Lee", "ann@example.test", false), listOf(audience.name, audience.lastName, audience.email, audience.showGuestDetailsModal))
        assertEquals(unnamed.AppGlobals.getRemoteSessionCommunicator().viewClass.name, next.component?.className)
    }

    @Test
    fun aViewerInATalkAddsTheirNameAndEmail() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true).also { backend.store.addPresenter(it, "Ada Lovelace") }
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java,
            Intent(app, JoinSessionActivity::class.java).putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup().get()
        assertEquals(unnamed.AppGlobals.getRemoteSessionCommunicator().viewClass.name, started(join).component?.className)

        val screen = Robolectric.buildActivity(AddEmailActivity::class.java).setup().get()
        screen.userNameView.text = "Ann"
        screen.userEmailView.text = "ann@example.test"
        shadowOf(screen).clickMenuItem(R.id.action_send)

        // The backend's audience record takes the name and email, and the screen closes.
        await { screen.takeIf { it.isFinishing } }
        val audience = backend.store.audiences.single { it.talkId == talk.talkId }
        assertEquals(listOf("Ann", "ann@example.test", true), listOf(audience.name, audience.email, screen.isFinishing))
    }
}
