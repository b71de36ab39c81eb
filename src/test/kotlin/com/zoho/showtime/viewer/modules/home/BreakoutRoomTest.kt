package com.zoho.showtime.viewer.modules.home

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.endTalk
import stubs.server.moveToRoom
import stubs.server.openBreakout
import unnamed.LiveTalkSetup

/** The trainer moves the attendee to another breakout room; the app tells them and takes them there. */
@RunWith(RobolectricTestRunner::class)
class BreakoutRoomTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    /** The breakout room dialog shown on [screen] (screens that earlier tests left open hear the same push). */
    private fun roomDialog(screen: Activity) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && screen in generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext } }

    /** The screens that the app started, until one opens the talk [talkId]: that one's intent. */
    private fun started(talkId: String): Intent? {
        val started = ArrayList<Intent>()
        advance(50) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.getStringExtra("talk_id") == talkId }
        }
        return started.firstOrNull { it.getStringExtra("talk_id") == talkId }
    }

    @Test
    fun movedToAnotherRoom() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        val breakout = backend.openBreakout(talk, "Room A", "Room B")
        val (roomA, roomB) = breakout.rooms
        roomA.status = 3
        roomB.status = 3
        backend.store.addPresenter(roomA, "Ada Lovelace")
        backend.store.addPresenter(roomB, "Ada Lovelace")

        // The attendee is in room A, joined from the main talk as the home screen joins a room (joinBreakoutSession).
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        LiveTalkSetup.joinRunningTalk(app, roomA.talkId)
        val activity = LiveTalkSetup.openTalkScreen()
        LiveTalkSetup.connectPush(backend)
        advance(10)

        // The trainer moves them to room B: the app says so, and on OK joins room B.
        val attendee = checkNotNull(backend.store.audienceById(unnamed.ViewerSessionManager.INSTANCE.audienceTalkMappingId))
        backend.moveToRoom(breakout, attendee.userId, roomB)
        advance(50) { roomDialog(activity) != null }
        val dialog = roomDialog(activity)!!
        assertEquals(app.getString(com.zoho.showtime.viewer.R.string.trainer_moved_you_to_another_breakout_room, "Room B"),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = checkNotNull(started(roomB.talkId))
        assertTrue(activity.isJoiningBreakout)
        assertEquals(RemotePresentationHomeActivity::class.java.name, next.component!!.className)
        // Room B's screen takes the place of room A's, and the push connection stays for it.
        assertTrue(activity.isFinishing)
        val roomScreen = open(next)
        advance(20)

        // A move to the room they are in changes nothing; one back to room A reaches room B's screen.
        backend.moveToRoom(breakout, attendee.userId, roomB)
        advance(20)
        assertNull(roomDialog(roomScreen))
        backend.moveToRoom(breakout, attendee.userId, roomA)
        advance(50) { roomDialog(roomScreen) != null }
        assertEquals(app.getString(com.zoho.showtime.viewer.R.string.trainer_moved_you_to_another_breakout_room, "Room A"),
            roomDialog(roomScreen)!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    /**
     * In the main talk the trainer opens a breakout and closes one of its rooms: the talk's presentation area
     * shows the breakout, whose button takes the attendee, who has no room, into an open one. When the room's
     * talk ends, the app tells them that the room closed and takes them back to the main talk, from which they
     * join the room the trainer moves them to, which stays open, and which they leave the same way; with every
     * room ended the card offers none, and they leave the main talk.
     */
    @Test
    fun joinTheRoomFromTheMainTalk() {
        val talk = LiveTalkSetup.runningTalk(backend)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val activity = LiveTalkSetup.openTalkScreen()
        LiveTalkSetup.connectPush(backend)
        advance(10)
        // A tap on the presentation area (the screen's immersive mode).
        activity.findViewById<View>(R.id.trainer_material_view).performClick()

        val breakout = backend.openBreakout(talk, "Room A", "Room B", "Room C")
        breakout.rooms.forEach { it.status = 3; backend.store.addPresenter(it, "Pat") }
        backend.endTalk(breakout.rooms[0])
        val join = checkNotNull(ScreenTestSetup.await { activity.findViewById<View>(R.id.breakout_join_button)?.takeIf { it.isShown } })
        val attendee = checkNotNull(backend.store.audienceById(unnamed.ViewerSessionManager.INSTANCE.audienceTalkMappingId))
        join.performClick()
        val roomIntent = checkNotNull(started(breakout.rooms[1].talkId))
        assertEquals(RemotePresentationHomeActivity::class.java.name, roomIntent.component!!.className)
        assertTrue(activity.isFinishing)

        val room = open(roomIntent)
        advance(20)
        backend.endTalk(breakout.rooms[1])
        val main = open(checkNotNull(started(talk.talkId)))
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().any { room in generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext } &&
            it.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() == app.getString(R.string.breakout_room_closed_title) })

        // Back in the main talk, the trainer moves them to another room: they join it and stay there.
        advance(20)
        backend.moveToRoom(breakout, attendee.userId, breakout.rooms[2])
        advance(20)
        checkNotNull(ScreenTestSetup.await { main.findViewById<View>(R.id.breakout_join_button)?.takeIf { it.isShown } }).performClick()
        val other = open(checkNotNull(started(breakout.rooms[2].talkId)))
        advance(20)
        assertFalse(other.isFinishing)
        // That room closes too; back in the main talk, where no room is left to join, they leave it.
        backend.endTalk(breakout.rooms[2])
        val last = open(checkNotNull(started(talk.talkId)))
        advance(20)
        assertFalse(checkNotNull(ScreenTestSetup.await { last.findViewById<View>(R.id.breakout_join_button)?.takeIf { it.isShown } }).isEnabled)
        shadowOf(last).clickMenuItem(R.id.menu_action_exit_presentation)
        advance(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(50) { last.isFinishing }
        assertEquals(2, backend.store.audiences.single { it.talkId == talk.talkId }.status)
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, intent).setup().also { LiveTalkSetup.screens += it }.get()
}
