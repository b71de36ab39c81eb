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
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zoho.apptics.AppticsStart
import unnamed.ClientLoginData
import unnamed.ClientPortalAuth
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import unnamed.TalkListAction

/**
 * A session's organisation-portal login stores the portal account with the portal user's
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

        removeOnAccountsScreen(stored.single())

        assertFalse(d.H0(app).s0("20000"))
        assertFalse(dao.isReady())
    }

    /** The accounts screen removes the portal account (signing out of the portal). */
    private fun removeOnAccountsScreen(account: ClientLoginData) {
        val viewModel = AccountsActivity.getViewModel(Robolectric.buildActivity(AccountsActivity::class.java).setup().get())
        viewModel.setEvent(TalkListAction.RemoveClick(account))
        viewModel.setEvent(TalkListAction.Confirm)
        ScreenTestSetup.await { !ViewerDataBase.getInstance().getClientLoginDataDao().isReady() }
    }

    /**
     * A session of an organisation's portal has the user signed in to the portal at the join: the talk opens with
     * the portal account stored and the portal user as its audience; once the account is removed, the settings no
     * longer show the portal user's name and email.
     */
    @Test
    fun aPortalSessionJoinsAsThePortalUserUntilTheAccountIsRemoved() {
        val session = backend.store.addSession("Portal talk", zaid = "20000").apply { portalLogin = true }
        backend.store.addPresenter(backend.store.addTalk(session, running = true), "Bob")
        backend.store.addPortalUser("portal-token", "Ann", "Lee", "ann@example.test")
        d.H0(app).signIn("20000", "portal-token")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

        val join = Robolectric.buildActivity(JoinSessionActivity::class.java, Intent(app, JoinSessionActivity::class.java)
            .putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup()
        assertEquals(RemotePresentationHomeActivity::class.java.name, ScreenTestSetup.await { shadowOf(join.get()).nextStartedActivity }?.component?.className)
        join.destroy()
        assertEquals(listOf("Ann" to "ann@example.test"), backend.store.audiences.map { it.name to it.email })
        // The user's name and email as the settings screen shows them when it is opened.
        fun shown(screen: SettingsActivity) = screen.nameEdit.text.toString() to screen.emailEdit.text.toString()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertEquals("Ann" to "ann@example.test", shown(settings.get()))

        // The accounts screen opens over the settings, which show the change when they are back in front.
        settings.pause().stop()
        removeOnAccountsScreen(runBlocking { ViewerDataBase.getInstance().getClientLoginDataDao().getAll().first() }.single())
        settings.restart().resume()
        assertEquals(app.getString(R.string.join_by_user_name) to app.getString(R.string.join_by_user_email), shown(settings.get()))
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

        // A portal token that the portal doesn't know: the join fails with the server's error (its code's text), not the HTTP status, and no account is added.
        d.H0(app).signIn("20001", "unknown-token")
        val session = backend.store.addSession("Portal talk", zaid = "20001").apply { portalLogin = true }
        backend.store.addTalk(session)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val join = ScreenTestSetup.openJoin(app, backend, session)
        ScreenTestSetup.await { join.isFinishing }
        assertEquals(app.getString(R.string.unauthorized_to_proceed), shadowOf(join).resultIntent?.getStringExtra("error_state_intent"))
        val dao = ViewerDataBase.getInstance().getClientLoginDataDao()
        assertEquals(listOf("20000"), runBlocking { dao.getAll().first() }.map { it.zaid })
    }
}
