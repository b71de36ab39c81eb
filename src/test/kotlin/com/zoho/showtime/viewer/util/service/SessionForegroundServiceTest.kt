package com.zoho.showtime.viewer.util.service

import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Audience
import unnamed.AppGlobals

/** A joined session keeps its foreground service (and notification) until it is left. */
@RunWith(RobolectricTestRunner::class)
class SessionForegroundServiceTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    @After
    fun stop() {
        unnamed.PexManager.handleClosePex(false)
        backend.shutdown()
    }

    @Test
    fun aJoinedSessionRunsTheServiceUntilItIsLeft() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        // The join, as the join screen runs it, opens the program's session screen.
        val opened = ScreenTestSetup.joinLiveTalk(app, backend, session)
        assertEquals(RemotePresentationHomeActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, opened).setup()
        advance(20)

        // The session screen started the foreground service; it shows the ongoing session.
        val started = shadowOf(app).nextStartedService
        assertEquals(SessionForegroundService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(SessionForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(AppGlobals.notificationTitle, notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.foreground_service_notif_text), notification.extras.getString(Notification.EXTRA_TEXT))

        // Leaving the talk through the menu stops it.
        val activity = screen.get()
        shadowOf(activity).clickMenuItem(R.id.menu_action_exit_presentation)
        advance(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()
        val stopped: Intent = shadowOf(app).nextStoppedService
        assertEquals(SessionForegroundService::class.java.name, stopped.component!!.className)
    }

    /**
     * The app goes to the background and comes back: the attendee is away from the talk (audiencequit) and in it
     * again (joincollaboration); the screen shows that it syncs only while it joins.
     */
    @Test
    fun backFromTheBackgroundTheAttendeeIsInTheTalkAgain() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        val screen = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, ScreenTestSetup.joinLiveTalk(app, backend, session)).setup()
        val syncing = app.getString(R.string.syncing_in_progress)
        val shown = { ScreenTestSetup.texts(screen.get().window.decorView) }
        advance(100) { syncing !in shown() }
        assertFalse(syncing in shown())

        screen.pause().stop()
        var away: Audience? = null
        advance(100) { backend.store.audiences.firstOrNull { it.talkId == talk.talkId && it.status == 2 }?.also { away = it } != null }
        screen.start().resume()
        advance(100) { away?.status == 1 && syncing !in shown() }
        assertEquals(1, checkNotNull(away) { "the app did not leave the talk" }.status)
        assertFalse(syncing in shown())
        // Closed before the backend stops: left open, it would follow a later test's talk.
        screen.pause().stop().destroy()
    }

    /** The session's screen that closes to join a breakout room neither stops the service nor, reopened, starts it again. */
    @Test
    fun aBreakoutMoveKeepsTheService() {
        val calls = ArrayList<Boolean>()
        val detector = SessionForegroundService.Companion.DuringSessionDetector { calls += it }
        fun screen() = Robolectric.buildActivity(com.zoho.showtime.viewer.modules.home.PresentationHomeActivity::class.java).get()
        val main = screen()
        detector.onActivityCreated(main, null)
        detector.onActivityCreated(Robolectric.buildActivity(AppCompatActivity::class.java).get(), null)
        main.isJoiningBreakout = true
        detector.onActivityDestroyed(main)
        val room = screen()
        detector.onActivityCreated(room, null)
        assertEquals(listOf(true), calls)
        // Leaving the room's screen otherwise ends the session; a later one starts it again.
        detector.onActivityDestroyed(room)
        detector.onActivityCreated(screen(), null)
        assertEquals(listOf(true, false, true), calls)
    }
}
