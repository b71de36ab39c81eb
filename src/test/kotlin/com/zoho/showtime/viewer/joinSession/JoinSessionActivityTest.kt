/*
 * Robolectric tests open the join screen for sessions held in a stub backend and check where each
 * join leads: the talk screen, an error alert, a password prompt, or the notification-permission
 * request and the explanation that follows it. Each test adds a session, a talk and a presenter to
 * backend.store, opens the join, and then polls with await until the next started activity, dialog
 * or view appears, rather than asserting at once. Permission answers are given by hand, through
 * the shadow application and onRequestPermissionsResult, because no system dialog runs.
 */
package com.zoho.showtime.viewer.joinSession

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.room.ViewerDataBase
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class JoinSessionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A new backend is started for each test instance, and stop() shuts it down after the test.
     */
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aJoinLinkOfARunningSessionOpensItsPresentationAsItsAudience() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ann")

        val activity = ScreenTestSetup.openJoin(app, backend, session)
        // nextStartedActivity takes the intent off the shadow's queue, so polling until it is
        // non-null gives the first screen the join started.
        val next = await { shadowOf(activity).nextStartedActivity }

        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        // Exactly one audience row for this talk means the join registered the attendee once.
        assertEquals(1, backend.store.audiences.count { it.talkId == talk.talkId })
    }

    /** A session whose talk has not started: its talk's screen opens and stays, waiting for the talk. */
    @Test
    fun aSessionNotYetRunningOpensItsTalkScreenToWait() {
        val session = backend.store.addSession("Kotlin basics")
        backend.store.addPresenter(backend.store.addTalk(session), "Ann")

        val join = ScreenTestSetup.openJoin(app, backend, session)
        val next = await { shadowOf(join).nextStartedActivity }!!
        assertEquals(RemotePresentationHomeActivity::class.java.name, next.component?.className)
        // The talk screen is built from the very intent the join issued, so it gets the same
        // extras.
        val screen = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, next).setup()
        ScreenTestSetup.advance(20)
        // After time is advanced, the screen must still not be finishing, even though its talk has
        // not started.
        assertFalse(screen.get().isFinishing)
        // Closed before the backend stops: left open, it would follow a later test's talk.
        screen.pause().stop().destroy()
    }

    /** A deep link to a session that doesn't exist: the alert gives the server's error, not the HTTP status. */
    @Test
    fun aDeepLinkOfAnUnknownSessionTellsTheServersError() {
        // A view deep link is used instead of the session_url extra, and its session id was never
        // added to backend.store.
        Robolectric.buildActivity(JoinSessionActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("${backend.url}/join#/10000/999999"))).setup()
        val alert = await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!
        assertEquals(app.getString(R.string.invalid_session), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aProtectedSessionAsksForItsPasswordRefusesAWrongOneAndJoinsWithTheRightOne() {
        val session = backend.store.addSession("Kotlin basics", password = "s3cret")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ann")
        val activity = ScreenTestSetup.openJoin(app, backend, session)

        // The password field only exists once the join has found the session to be protected, so
        // it is polled for.
        val input = await { activity.findViewById<EditText>(R.id.password_input) }!!
        input.setText("guess")
        activity.findViewById<View>(R.id.view_session).performClick()
        val error = activity.findViewById<TextView>(R.id.password_error)
        // takeIf gives null while the error view is hidden, so await keeps trying until the error
        // is shown.
        assertEquals(activity.getString(R.string.invalid_password), await { error.takeIf { it.isShown } }?.text?.toString())

        input.setText("s3cret")
        activity.findViewById<View>(R.id.view_session).performClick()
        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next?.component?.className)
        // The accepted password is kept in the local database, keyed by the session id, and is
        // read back here through runBlocking.
        assertEquals("s3cret", runBlocking { ViewerDataBase.getInstance().getSessionPasswordDao().load(session.sessionId) })
    }

    @Test
    fun joiningAsksOnceForTheNotificationPermissionAndGoesOnWhenItIsAnswered() {
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        // The permission is denied first, so the join has to request it.
        shadowOf(app).denyPermissions(permission)
        val session = backend.store.addSession("Kotlin basics")
        backend.store.addPresenter(backend.store.addTalk(session, running = true), "Ann")

        val first = ScreenTestSetup.openJoin(app, backend, session)
        val request = await { shadowOf(first).lastRequestedPermission }!!
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // The system's request screen is all that opened: the join waits for the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(first).nextStartedActivity.action)
        // The queue is now empty: the talk screen was not started before the answer.
        assertNull(shadowOf(first).nextStartedActivity)
        // The grant is set on the shadow before the result is delivered, so a later permission
        // check agrees with the granted result array.
        shadowOf(app).grantPermissions(permission)
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(first).nextStartedActivity }?.component?.className)

        // Taken back in the settings: the next join is not asked again.
        shadowOf(app).denyPermissions(permission)
        // The permission is denied again for the second join.
        val second = ScreenTestSetup.openJoin(app, backend, session)
        assertEquals(RemotePresentationHomeActivity::class.java.name, await { shadowOf(second).nextStartedActivity }?.component?.className)
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun aRefusedNotificationPermissionIsExplainedAndTheJoinGoesOn() {
        // The helper keeps the activity controller, which the tests need for their lifecycle
        // steps.
        val (join, dialog) = refuseNotificationsAtJoin()
        val activity = join.get()
        // Refused: the app tells where the permission can still be given, and the attendee cancels.
        assertEquals(activity.getString(R.string.notification_permission_description_with_settings_help), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button cancels the explanation, and the join then goes on without
        // notifications.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Each poll takes one intent off the queue, and intents for the system permission
        // controller yield null here, so await moves past them to the next started screen.
        val next = await { shadowOf(activity).nextStartedActivity?.component?.className?.takeIf { it != null && "permissioncontroller" !in it } }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next)
    }

    /** Refused, then turned on in the app's settings (OK on the explanation): back in the app, the join goes on. */
    @Test
    fun aNotificationPermissionTurnedOnInTheSettingsLetsTheJoinGoOn() {
        val (join, dialog) = refuseNotificationsAtJoin()
        val activity = join.get()
        // The positive button on the explanation leads to the app's details page in the system
        // settings.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Intents started for a result are taken off the queue until the app-details settings one
        // appears.
        val settings = await { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }!!
        // In the settings, the app is stopped; the attendee allows notifications and comes back.
        join.pause().stop()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Restart, then the result, then resume follows the platform order, in which
        // onActivityResult arrives before onResume.
        join.restart()
        // RESULT_CANCELED carries no answer, so what lets the join go on is the permission that is
        // now granted.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        join.resume()
        val next = await { shadowOf(activity).nextStartedActivity?.component?.className }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next)
    }

    /** A running session's join link opened with notifications not allowed, refused at the join's request: the join and the explanation that follows. */
    private fun refuseNotificationsAtJoin(): Pair<org.robolectric.android.controller.ActivityController<JoinSessionActivity>, androidx.appcompat.app.AlertDialog> {
        shadowOf(app).denyPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val session = backend.store.addSession("Kotlin basics")
        backend.store.addPresenter(backend.store.addTalk(session, running = true), "Ann")
        // The join is opened from an intent, not through ScreenTestSetup.openJoin, so that the
        // controller is available to return.
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java, Intent(app, JoinSessionActivity::class.java)
            .putExtra("session_url", "${backend.url}/join#/${session.zaid}/${session.sessionId}")).setup()
        val request = await { shadowOf(join.get()).lastRequestedPermission }!!
        // Answering with denied is what makes the join show its explanation dialog.
        join.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        return join to await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!
    }
}
