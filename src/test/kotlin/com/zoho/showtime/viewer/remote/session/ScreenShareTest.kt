package com.zoho.showtime.viewer.remote.session

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.projection.MediaProjectionManager
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.util.service.SessionForegroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import stubs.server.askToShareScreen
import stubs.server.stopSharedScreen
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.ScreenShareState

/**
 * The trainer asks the attendee to share their screen, which the running talk shows and the
 * talk's conference room receives; the session notification's stop action ends the share.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenShareTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    private val talk = LiveTalkSetup.runningTalk(backend)
    private lateinit var activity: RemotePresentationHomeActivity
    private val states get() = activity.remotePublisherViewModel.publishStates
    private val attendee get() = backend.store.audiences.first { it.talkId == talk.talkId }
    private val room get() = backend.media.room(talk.talkId)
    private val projection = app.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent()

    /** The talk's screen (in its conference room) answers the trainer's ask for the screen with the capture permission's [result]. */
    private fun askForTheScreen(result: Int) {
        // The device's front camera, which the attendee's camera publisher captures from.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        activity = LiveTalkSetup.openTalkScreen()
        LiveTalkSetup.connectPush(backend)
        advance(50) { activity.confSessionRepository.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }

        // The trainer asks the attendee for their screen: the screen asks for the capture permission.
        backend.askToShareScreen(attendee)
        var capture: Intent? = null
        advance(50) {
            capture = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.component == projection.component }
            capture != null
        }
        shadowOf(activity).receiveResult(capture!!, result, Intent().putExtra("projection", 1))
    }

    @Test
    fun sharedScreenStopsFromTheNotification() {
        askForTheScreen(Activity.RESULT_OK)
        // The backend's running talk shows the attendee's screen (a request of its own); their answer to the request is active.
        advance(50) { states.exposedScreenShareState.value is ScreenShareState.ScreenShareActive && talk.resourceType == 2 }
        assertTrue(states.exposedScreenShareState.value is ScreenShareState.ScreenShareActive)
        assertEquals(2, talk.resourceType)
        assertEquals(attendee.userId, talk.currentPresenterId)
        val answer = backend.store.accessResponses.single()
        assertEquals(listOf("1", "4", "2"), listOf(answer.response, answer.responseType, answer.state))
        // The attendee's screen publishes its video in the talk's conference room, captured from the screen (not the camera) over the permission given.
        advance(50) { room.publishers.any { it.source == 2 && it.published } }
        val screen = room.publishers.single { it.source == 2 }
        assertEquals(listOf(attendee.audienceTalkMappingId, true, true, true), listOf(screen.userId, screen.video, "m=video" in screen.sdp!!, "a=content:slides" in screen.sdp!!))

        // The session's notification offers to stop sharing; its action ends the share.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SessionForegroundService::class.java.name }
        val service = Robolectric.buildService(SessionForegroundService::class.java, started).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var stop: Notification.Action? = null
        advance(50) {
            stop = notifications.getNotification(service.notificationId)?.actions?.singleOrNull()
            stop != null
        }
        assertEquals(app.getString(R.string.stop_share), stop!!.title)
        stop!!.actionIntent.send()
        advance(50) { states.exposedScreenShareState.value == ScreenShareState.Inactive }
        assertEquals(ScreenShareState.Inactive, states.exposedScreenShareState.value)
        assertEquals("1", answer.state)
        assertEquals(0, talk.resourceType)
        // The screen's publisher leaves the room.
        advance(50) { room.publishers.none { it.source == 2 } }
        assertTrue(room.publishers.none { it.source == 2 })
        service.onDestroy()
    }

    /**
     * The trainer stops the attendee's share while the app is in the background: the share ends,
     * the screen leaves the room and the session's notification tells so.
     */
    @Test
    fun theTrainerStopsTheShare() {
        askForTheScreen(Activity.RESULT_OK)
        advance(50) { room.publishers.any { it.source == 2 && it.published } }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(activity); callActivityOnStop(activity) }
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SessionForegroundService::class.java.name }
        val service = Robolectric.buildService(SessionForegroundService::class.java, started).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        backend.stopSharedScreen(attendee)
        advance(50) { room.publishers.none { it.source == 2 } }
        assertEquals(ScreenShareState.StoppedByTrainer, states.exposedScreenShareState.value)
        assertTrue(room.publishers.none { it.source == 2 })
        assertEquals(0, talk.resourceType)
        val stopped = app.getString(R.string.trainer_stopped_your_screen_share)
        advance(50) { notifications.getNotification(service.notificationId)?.extras?.getString(Notification.EXTRA_TEXT) == stopped }
        assertEquals(stopped, notifications.getNotification(service.notificationId).extras.getString(Notification.EXTRA_TEXT))
        service.onDestroy()
        // Back in the app, no one asks for the screen: the ask's capture consent is not started again.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnRestart(activity); callActivityOnStart(activity); callActivityOnResume(activity) }
        assertEquals(0, generateSequence { shadowOf(activity).nextStartedActivityForResult }.count { it.intent.component == projection.component })
    }

    /** The attendee refuses the capture: nothing is shared or answered. */
    @Test
    fun aRefusedCaptureSharesNothing() {
        askForTheScreen(Activity.RESULT_CANCELED)
        advance(50) { states.exposedScreenShareState.value == ScreenShareState.Inactive }
        assertEquals(ScreenShareState.Inactive, states.exposedScreenShareState.value)
        assertTrue(backend.store.accessResponses.isEmpty())
        assertEquals(0, talk.resourceType)
        assertTrue(room.publishers.none { it.source == 2 })
    }
}
