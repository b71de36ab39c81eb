package com.zoho.showtime.viewer.activity.sessionDetail

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.activity.ScreenTestSetup.field
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity
import org.junit.After
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Session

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
        backend.store.addPresenter(talk, "Ada Lovelace")
        val (details, form) = ScreenTestSetup.registrationForm(app, backend, session)
        // The details screen lists the session's trainer.
        assertTrue(ScreenTestSetup.texts(details.window.decorView).contains("Ada Lovelace"))
        ScreenTestSetup.fillIn(form, "ann@example.test")
        form.findViewById<View>(R.id.register_btn).performClick()

        await { backend.store.members.firstOrNull()?.takeIf { form.isFinishing } }
        assertEquals(listOf(Triple("ann@example.test", "Ann", talk.talkId)),
            backend.store.members.filter { it.sessionId == session.sessionId && it.status == 1 }.map { Triple(it.emailId, it.name, it.talkId) })
    }

    /**
     * A guest (nobody signed in) registers: the session, opened again from the launcher's list, is
     * joined as registered (its talk's screen, not the form); the cancel link of the registration
     * asks and cancels it.
     */
    @Test
    fun aGuestsRegistrationIsKnownAgainAndCancelledThroughItsLink() {
        val (session, form) = openForm()
        ScreenTestSetup.fillIn(form, "ann@example.test")
        form.findViewById<View>(R.id.register_btn).performClick()
        val member = await { backend.store.members.firstOrNull()?.takeIf { form.isFinishing } }!!

        val launcher = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
        ScreenTestSetup.rows(launcher.binding.sessionsList).first().findViewById<View>(R.id.action_container).performClick()
        ScreenTestSetup.next(launcher, JoinSessionActivity::class.java).also {
            assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(it).nextStartedActivity }?.component?.className)
        }

        val link = "${backend.url}/join#/${session.zaid}/${session.sessionId}?audienceId=${member.encryptedSessionMemberId}&cancel=true"
        Robolectric.buildActivity(JoinSessionActivity::class.java, Intent(app, JoinSessionActivity::class.java).putExtra("session_url", link)).setup()
        val confirm = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(app.getString(R.string.registration_cancellation_confirmation), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(-3, await { member.status.takeIf { it == -3 } })
    }

    /**
     * A guest registers on the details screen for a session days ahead, which goes on to the talk's
     * screen: the session opened again, by its link or from the launcher's list, is joined as registered.
     */
    @Test
    fun aGuestsRegistrationOnTheDetailsScreenIsKnownAgain() {
        val session = backend.store.addSession("Kotlin in depth", registrationRequired = true, startsIn = 3 * 86_400_000L)
        backend.store.addTalk(session)
        val (details, form) = ScreenTestSetup.registrationForm(app, backend, session)
        ScreenTestSetup.fillIn(form, "ann@example.test")
        form.findViewById<View>(R.id.register_btn).performClick()
        await { form.isFinishing }
        shadowOf(details).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(details).nextStartedActivity }?.component?.className)

        val join = ScreenTestSetup.openJoin(app, backend, session)
        assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(join).nextStartedActivity }?.component?.className)
        val launcher = Robolectric.buildActivity(JoinScreenActivity::class.java).setup().get()
        ScreenTestSetup.rows(launcher.binding.sessionsList).first { "Kotlin in depth" in ScreenTestSetup.texts(it) }.findViewById<View>(R.id.action_container).performClick()
        val listed = ScreenTestSetup.next(launcher, JoinSessionActivity::class.java)
        assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(listed).nextStartedActivity }?.component?.className)
    }

    /** An upcoming session's details screen, turned with its time-zone picker open and "Lisb" typed, keeps its content, Register and the picker (resized). */
    @Test
    fun aTurnKeepsTheDetailsScreenWithItsPicker() {
        val session = backend.store.addSession("Kotlin in depth", registrationRequired = true, startsIn = 3 * 86_400_000L)
        backend.store.addTalk(session)
        val details = Robolectric.buildActivity(SessionDetailsActivity::class.java,
            await { shadowOf(ScreenTestSetup.openJoin(app, backend, session)).nextStartedActivity }).setup()
        await { details.get().findViewById<View>(R.id.register_btn).takeIf { it.isShown } }!!
        shadowOf(details.get()).clickMenuItem(R.id.change_timezone)
        val picker = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        await { picker.findViewById<RecyclerView>(R.id.time_zone_list).adapter }
        picker.findViewById<SearchView>(R.id.time_zone_search).setQuery("Lisb", false)
        RuntimeEnvironment.setQualifiers("+land")
        details.configurationChange(app.resources.configuration)
        assertEquals(true, details.get().findViewById<View>(R.id.register_btn)?.isShown)
        // The open picker, "Lisb" still typed, spans the turned screen's width.
        assertEquals(listOf(true, "Lisb", details.get().resources.displayMetrics.widthPixels),
            listOf(picker.isShowing, picker.findViewById<SearchView>(R.id.time_zone_search).query.toString(), picker.window!!.attributes.width))
        RuntimeEnvironment.setQualifiers("+port")
        details.configurationChange(app.resources.configuration)
        details.pause().stop().destroy()
    }

    /** An upcoming session's details screen that the system recreates (as after a theme change) shows the session again, with Register. */
    @Test
    fun aRecreatedDetailsScreenShowsTheSessionAgain() {
        val session = backend.store.addSession("Kotlin in depth", registrationRequired = true, startsIn = 3 * 86_400_000L)
        backend.store.addTalk(session)
        val details = Robolectric.buildActivity(SessionDetailsActivity::class.java,
            await { shadowOf(ScreenTestSetup.openJoin(app, backend, session)).nextStartedActivity }).setup()
        await { details.get().findViewById<View>(R.id.register_btn).takeIf { it.isShown } }!!
        details.recreate()
        assertEquals(true, await { details.get().findViewById<View>(R.id.register_btn)?.isShown })
        assertTrue(ScreenTestSetup.texts(details.get().window.decorView).contains("Kotlin in depth"))
        details.pause().stop().destroy()
    }

    /** The server refuses a field's answer: the form shows the error on that field and stays open. */
    @Test
    fun theServersFieldErrorShowsOnTheField() {
        val (_, form) = openForm()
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
        val (session, form) = openForm()
        ScreenTestSetup.fillIn(form, "ann@example.test")
        backend.store.sessions.remove(session)
        form.findViewById<View>(R.id.register_btn).performClick()

        await { form.isFinishing }
        assertEquals(-6, shadowOf(form).resultCode)
        assertEquals("ST_79", shadowOf(form).resultIntent.getStringExtra("error_state_intent"))
    }

    /** A new session that needs registration, its talk, and its registration form as the join opens it. */
    private fun openForm(): Pair<Session, SessionRegistrationActivity> {
        val session = backend.store.addSession("Kotlin basics", registrationRequired = true)
        backend.store.addTalk(session)
        return session to ScreenTestSetup.registrationForm(app, backend, session).second
    }
}
