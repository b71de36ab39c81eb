/*
 * Tests how a guest joins a running talk and gives a name and email, using Robolectric screens
 * against the stub backend that ScreenTestSetup.start brings up. joinRunningTalk builds a session
 * with a running talk, opens the join and returns the intent that the join started. guestForm
 * checks that this intent leads to GuestRegistrationActivity and builds that screen from it. Each
 * test fills the form or AddEmailActivity and then checks two things: the backend's audience
 * record for the talk, and the screen that opens next. The backend is shut down after each test.
 */
package com.zoho.showtime.viewer.activity.guestRegister

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.AddEmailActivity
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuestRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from the queue. A second
     * call therefore only sees later starts, which is what the assertNull further down depends on.
     */
    private fun started(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }!!

    /** Joins a running talk as a guest; gives the talk and the screen the join opens. */
    private fun joinRunningTalk(askGuestDetails: Boolean): Pair<stubs.server.Talk, Intent> {
        // askGuestDetails decides where the join goes. With true it opens
        // GuestRegistrationActivity, as guestForm asserts; with false it goes straight into the
        // talk's screen, as the last test asserts.
        val session = backend.store.addSession("Kotlin basics").also { it.askGuestDetails = askGuestDetails }
        val talk = backend.store.addTalk(session, running = true).also { backend.store.addPresenter(it, "Ada Lovelace") }
        val join = ScreenTestSetup.openJoin(app, backend, session)
        return talk to started(join)
    }

    private fun guestForm(): Pair<stubs.server.Talk, GuestRegistrationActivity> {
        val (talk, details) = joinRunningTalk(askGuestDetails = true)
        assertEquals(GuestRegistrationActivity::class.java.name, details.component?.className)
        // The form is built from the very intent the join started, so it gets whatever extras the
        // join put on it.
        return talk to Robolectric.buildActivity(GuestRegistrationActivity::class.java, details).setup().get()
    }

    @Test
    fun aGuestGivesTheirDetailsBeforeEnteringTheRunningTalk() {
        val (talk, form) = guestForm()
        // Both fields must be visible before anything is typed; a hidden field would make the rest
        // of the test meaningless.
        assertTrue(form.binding.urlLayout.isShown && form.binding.nameLayout.isShown)
        form.binding.nameEditText.setText("Ann")
        form.binding.urlEditText.setText("Lee")
        form.binding.emailEditText.setText("ann@example.test")
        form.binding.continueButton.performClick()

        // The backend's audience record takes the details, and the app goes on into the talk.
        val next = started(form)
        val audience = backend.store.audiences.single { it.talkId == talk.talkId }
        // nameEditText's text ends up in the record's name and urlEditText's in lastName. Once the
        // details are given, showGuestDetailsModal is false.
        assertEquals(listOf("Ann", "Lee", "ann@example.test", false), listOf(audience.name, audience.lastName, audience.email, audience.showGuestDetailsModal))
        assertEquals(unnamed.AppGlobals.getRemoteSessionCommunicator().viewClass.name, next.component?.className)
    }

    @Test
    fun aGuestWithoutANameOrWithAnInvalidEmailIsToldSoAndStays() {
        val (talk, form) = guestForm()
        form.binding.nameEditText.setText("")
        form.binding.continueButton.performClick()
        // The check below reads the error right away, so the test waits here until urlLayout shows
        // one.
        await { form.binding.urlLayout.error }
        assertEquals(app.getString(R.string.join_by_user_name_empty), form.binding.urlLayout.error)

        form.binding.nameEditText.setText("Ann")
        form.binding.emailEditText.setText("ann@")
        form.binding.continueButton.performClick()
        await { form.binding.nameLayout.error }
        // After the name is filled in, urlLayout's error is cleared, and the bad email is reported
        // on nameLayout instead.
        assertEquals(listOf(null, app.getString(R.string.join_by_user_email_invalid)), listOf(form.binding.urlLayout.error, form.binding.nameLayout.error))
        assertNull(shadowOf(form).nextStartedActivity)
        // The audience record keeps the name "Guest", so nothing from either refused attempt
        // reached the backend.
        assertEquals("Guest", backend.store.audiences.single { it.talkId == talk.talkId }.name)
    }

    @Test
    fun aGuestWhoContinuesAsGuestConfirmsAndEntersTheTalkAsGuest() {
        val (talk, form) = guestForm()
        form.binding.submitButton.performClick()
        val alert = await { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!
        // The expected message is the proceed alert with the guest chat name filled into its
        // placeholder.
        assertEquals(app.getString(R.string.guest_proceed_alert_message, app.getString(R.string.chat_name_guest)),
            alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the positive button run before the test looks for the started
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(unnamed.AppGlobals.getRemoteSessionCommunicator().viewClass.name, started(form).component?.className)
        assertEquals(listOf(true, "Guest"), listOf(form.isFinishing, backend.store.audiences.single { it.talkId == talk.talkId }.name))
    }

    @Test
    fun aViewerInATalkAddsTheirNameAndEmail() {
        val (talk, screenOfTalk) = joinRunningTalk(askGuestDetails = false)
        assertEquals(unnamed.AppGlobals.getRemoteSessionCommunicator().viewClass.name, screenOfTalk.component?.className)

        // Built with no intent, so it can only rely on the state the earlier join left in the app.
        val screen = Robolectric.buildActivity(AddEmailActivity::class.java).setup().get()
        screen.userNameView.text = "Ann"
        screen.userEmailView.text = "ann@"
        shadowOf(screen).clickMenuItem(R.id.action_send)
        // Refused, then corrected: the field's error goes with the correction.
        assertEquals(app.getString(R.string.join_by_user_email_invalid), screen.userEmailLayout.error?.toString())
        screen.userEmailView.text = "ann@example.test"
        assertTrue(screen.userEmailLayout.error.isNullOrEmpty())
        shadowOf(screen).clickMenuItem(R.id.action_send)

        // The backend's audience record takes the name and email, and the screen closes.
        await { screen.takeIf { it.isFinishing } }
        val audience = backend.store.audiences.single { it.talkId == talk.talkId }
        // The record's name is replaced by "Ann" here, unlike the refused guest form, where it
        // stays "Guest".
        assertEquals(listOf("Ann", "ann@example.test", true), listOf(audience.name, audience.email, screen.isFinishing))
    }
}
