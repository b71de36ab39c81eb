package com.zoho.showtime.viewer.modules.home

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.moveToRoom
import stubs.server.openBreakout
import unnamed.LiveTalkSetup

/** Job 15: the trainer moves the attendee to another breakout room; the app tells them and takes them there. */
@RunWith(RobolectricTestRunner::class)
class BreakoutRoomTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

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

        // The attendee is in room A, joined as the home screen joins a room (joinBreakoutSession).
        LiveTalkSetup.joinRunningTalk(app, roomA.talkId)
        val activity = LiveTalkSetup.openTalkScreen()
        LiveTalkSetup.connectPush(backend)
        advance(10)

        // The trainer moves them to room B: the app says so, and on OK joins room B.
        val attendee = backend.store.audiences.first { it.talkId == roomA.talkId }
        backend.moveToRoom(breakout, attendee.userId, roomB)
        // (Screens that earlier tests left open hear the same push; this screen's dialog is the one.)
        fun roomDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && activity in generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext } }
        advance(50) { roomDialog() != null }
        val dialog = roomDialog()!!
        assertEquals(app.getString(com.zoho.showtime.viewer.R.string.trainer_moved_you_to_another_breakout_room, "Room B"),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = ArrayList<Intent>()
        advance(50) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.getStringExtra("talk_id") == roomB.talkId }
        }
        assertTrue(activity.isJoiningBreakout)
        val next = started.first { it.getStringExtra("talk_id") == roomB.talkId }
        assertEquals(RemotePresentationHomeActivity::class.java.name, next.component!!.className)
    }
}
