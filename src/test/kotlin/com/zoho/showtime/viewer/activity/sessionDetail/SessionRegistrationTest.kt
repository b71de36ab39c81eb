package com.zoho.showtime.viewer.activity.sessionDetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.field
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aSessionThatNeedsRegistrationIsRegisteredForThroughItsForm() {
        val session = backend.store.addSession("Kotlin basics", registrationRequired = true)
        val talk = backend.store.addTalk(session)
        val (_, form) = ScreenTestSetup.registrationForm(app, backend, session)
        ScreenTestSetup.fillIn(form, "ann@example.test")
        form.findViewById<View>(R.id.register_btn).performClick()

        await { backend.store.members.firstOrNull() }
        assertEquals(listOf(Triple("ann@example.test", "Ann", talk.talkId)),
            backend.store.members.filter { it.sessionId == session.sessionId && it.status == 1 }.map { Triple(it.emailId, it.name, it.talkId) })
    }

    /** The server refuses a field's answer: the form shows the error on that field and stays open. */
    @Test
    fun theServersFieldErrorShowsOnTheField() {
        val session = backend.store.addSession("Kotlin basics", registrationRequired = true)
        backend.store.addTalk(session)
        val (_, form) = ScreenTestSetup.registrationForm(app, backend, session)
        ScreenTestSetup.fillIn(form, "ann")
        val email = field(form.window.decorView, "email")!!
        form.findViewById<View>(R.id.register_btn).performClick()

        assertEquals(form.getString(R.string.this_field_data_not_allowed, "email"), await { email.error?.toString() })
        assertEquals(emptyList<Any>(), backend.store.members.toList())
        assertEquals(false, form.isFinishing)
    }

    /** The session is gone by the time the form is sent: the form closes with the error's code for the details screen. */
    @Test
    fun aSessionEndingErrorClosesTheForm() {
        val session = backend.store.addSession("Kotlin basics", registrationRequired = true)
        backend.store.addTalk(session)
        val (_, form) = ScreenTestSetup.registrationForm(app, backend, session)
        ScreenTestSetup.fillIn(form, "ann@example.test")
        backend.store.sessions.remove(session)
        form.findViewById<View>(R.id.register_btn).performClick()

        await { form.isFinishing }
        assertEquals(-6, shadowOf(form).resultCode)
        assertEquals("ST_79", shadowOf(form).resultIntent.getStringExtra("error_state_intent"))
    }
}
