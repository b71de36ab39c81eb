/*
 * Runs the join screen against a stub backend for a session only signed-in users may join. There
 * are four cases: signing in on the sign-in screen, not signing in, being signed in before, and
 * being signed in on another data center. Each test sets the sign-in state first and then calls
 * join(), which builds the session, running talk, presenter and account and opens the join screen.
 * The backend is shut down after every test. The data-center case clears its added entry in
 * finally, because the accounts config it changes is shared by later tests.
 */
package com.zoho.showtime.viewer.util.api

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.accounts.zohoaccounts.h
import com.zoho.accounts.zohoaccounts.j
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.addAccount
import stubs.server.requireLogin
import unnamed.AccountsConfig
import unnamed.AuthErrorCode
import unnamed.DclData
import unnamed.ViewerSessionManager

/** A session only for signed-in users has the user sign in through the accounts SDK, then joins as them. */
@RunWith(RobolectricTestRunner::class)
class OAuthLoginTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend with an
     * empty store.
     */
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    private fun join(): JoinSessionActivity {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Bob")
        // The account added next pairs the token token-ann with user 1 named Ann, which the
        // attendee checks below rely on.
        backend.requireLogin(session)
        backend.addAccount("1", "token-ann", "Ann")
        return ScreenTestSetup.openJoin(app, backend, session)
    }

    @Test
    fun theUserSignsInOnTheSignInScreenAndJoinsAsThemselves() {
        h.f.a(app).signInOnScreen(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        val activity = join()

        // Waits until the join screen has started another activity, so the backend calls of the
        // join can finish first.
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        assertTrue(OAuthLoginUtil.isLoggedIn())
        assertEquals("Ann", ViewerSessionManager.INSTANCE.userName)
        // The backend knows the attendee by the account's token, and names them after it.
        assertEquals(listOf("1" to "Ann"), backend.store.audiences.map { it.userId to it.name })
    }

    @Test
    fun withoutSigningInTheJoinStops() {
        val activity = join()

        // The sign-in screen gave no user: the join ends with the accounts SDK's reason.
        val result = await { shadowOf(activity).resultIntent?.getStringExtra("error_state_intent") }
        // The result extra holds the message of AuthErrorCode.no_user, and the checks below show
        // that no attendee reached the backend.
        assertEquals(AuthErrorCode.no_user.message, result)
        assertTrue(activity.isFinishing)
        assertFalse(OAuthLoginUtil.isLoggedIn())
        assertTrue(backend.store.audiences.isEmpty())
    }

    @Test
    fun aUserSignedInBeforeJoinsAsThemselvesWithoutTheSignInScreen() {
        h.f.a(app).signIn(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        val activity = join()

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        assertEquals(listOf("1"), backend.store.audiences.map { it.userId })
    }

    @Test
    fun aUserSignedInOnAnotherDataCenterIsToldSoAndTheJoinEnds() {
        // Adds an eu entry to the shared accounts config so the account signed in below can belong
        // to it; finally clears it again.
        AccountsConfig.instance.dclInfo += DclData("eu", ApiUrls.DataCenter.ZOHO_EU.domainDclBd, false)
        try {
            h.f.a(app).signIn(j("ann@example.test", "eu", "1", "Ann"), "token-ann")
            val activity = join()

            val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            assertEquals(app.getString(R.string.data_center_mismatch_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Confirming the mismatch dialog leads to the activity finishing, with no attendee
            // added.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await { activity.takeIf { it.isFinishing } }
            assertTrue(activity.isFinishing)
            assertTrue(backend.store.audiences.isEmpty())
        } finally {
            AccountsConfig.instance.dclInfo.clear()
        }
    }
}
