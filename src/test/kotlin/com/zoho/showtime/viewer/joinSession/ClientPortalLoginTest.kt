package com.zoho.showtime.viewer.joinSession

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zoho.accounts.clientframework.d
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.accounts.AccountsActivity
import com.zoho.showtime.viewer.application.ViewerApplication
import com.zoho.showtime.viewer.model.registration.Portal
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zoho.apptics.AppticsStart
import unnamed.ClientPortalAuth
import unnamed.TalkListAction

/**
 * Job 6: a session's organisation-portal login stores the portal account with the portal user's
 * email, and the accounts screen removes it again (signing out of the portal).
 */
@RunWith(RobolectricTestRunner::class)
class ClientPortalLoginTest {
    private val app = ApplicationProvider.getApplicationContext<ViewerApplication>()
    private val backend = AppticsStart.start(app)

    @After
    fun stop() = backend.shutdown()

    private fun <T> await(work: suspend () -> T): T {
        // The login and the removal hop onto the main thread, which the test has to keep running.
        @Suppress("OPT_IN_USAGE")
        val job: Deferred<T> = GlobalScope.async(Dispatchers.IO) { work() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
        }
        check(job.isCompleted) { "still waiting after 10 s" }
        return runBlocking { job.await() }
    }

    @Test
    fun thePortalLoginIsStoredAndTheAccountsScreenRemovesIt() {
        backend.store.addPortalUser("portal-token", "Ann", "Lee", "ann@example.test")
        d.H0(app).signIn("20000", "portal-token")
        val portal = Portal("Acme Academy", "acme", "20000", "false", null, null, null, null)

        val login = await { JoinSessionManager(app) {}.loginToClientPortalIfRequired(true, portal, "20000", null) }
        assertTrue(login.exceptionOrNull()?.toString(), login.isSuccess)
        assertEquals("ann@example.test", ClientPortalAuth.userInfo?.userEmail)
        val dao = ViewerDataBase.getInstance().getClientLoginDataDao()
        val stored = runBlocking { dao.getAll().first() }
        assertEquals(listOf("20000" to "ann@example.test"), stored.map { it.zaid to it.emailId })

        val activity = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        val viewModel = AccountsActivity.getViewModel(activity)
        viewModel.setEvent(TalkListAction.RemoveClick(stored.single()))
        viewModel.setEvent(TalkListAction.Confirm)
        ScreenTestSetup.await { !dao.isReady() }

        assertFalse(d.H0(app).s0("20000"))
        assertFalse(dao.isReady())
    }

    @Test
    fun aSessionForAnotherPortalUserAsksFirstAndAnUnknownTokenAddsNoAccount() {
        backend.store.addPortalUser("portal-token", "Ann", "Lee", "ann@example.test")
        val portal = Portal("Acme Academy", "acme", "20000", "false", null, null, null, null)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).create().get()
        d.H0(app).signIn("20000", "portal-token")

        // The session names another portal user: the user is asked; cancelling keeps the account.
        @Suppress("OPT_IN_USAGE")
        val login = GlobalScope.async(Dispatchers.IO) { JoinSessionManager(host) {}.loginToClientPortalIfRequired(true, portal, "20000", "someone-else") }
        await { while (ShadowDialog.getLatestDialog()?.isShowing != true && !login.isCompleted) Thread.sleep(10) }
        assertFalse(login.isCompleted)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val refused = await { login.await() }
        assertTrue(refused.exceptionOrNull() is LoginNotConfirmedException)
        assertTrue(d.H0(app).s0("20000"))

        // A portal token that the portal doesn't know: the login fails and no account is added.
        d.H0(app).signIn("20001", "unknown-token")
        val failed = await { JoinSessionManager(app) {}.loginToClientPortalIfRequired(true, portal, "20001", null) }
        assertTrue(failed.isFailure)
        val dao = ViewerDataBase.getInstance().getClientLoginDataDao()
        assertEquals(listOf("20000"), runBlocking { dao.getAll().first() }.map { it.zaid })
    }
}
