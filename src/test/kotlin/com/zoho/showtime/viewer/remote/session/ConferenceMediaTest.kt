package com.zoho.showtime.viewer.remote.session

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.webrtc.VideoTrack
import stubs.server.respond
import unnamed.ActiveState
import unnamed.ConfStateCombiner
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.MediaPermissionDialog
import unnamed.OptionalValue
import unnamed.ZConfStatus

/**
 * Media: the running talk's screen joins the talk's conference room and publishes the
 * attendee's mic and camera there, off until the trainer grants them and the attendee unmutes them.
 */
@RunWith(RobolectricTestRunner::class)
class ConferenceMediaTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The local tracks of the attendee's peer connection in the room, by kind: whether each sends. */
    private fun tracks(activity: RemotePresentationHomeActivity) =
        activity.remoteConference!!.session.settings.connections.values.single().senders.associate { it.track()!!.kind() to it.track()!!.enabled() }

    /** Joins a running talk and opens its screen, whose conference connects. */
    private fun openConnectedTalk(): Triple<stubs.server.Talk, RemotePresentationHomeActivity, ConfStates> {
        val talk = LiveTalkSetup.runningTalk(backend)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val activity = LiveTalkSetup.openTalkScreen()
        val states = activity.confSessionRepository
        idleUntil { states.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }
        assertEquals(ConfStates.SessionState.SESSION_CONNECTED, states.connectionState.value)
        return Triple(talk, activity, states)
    }

    /** The device's camera, facing [facing], which the attendee's publisher captures from whichever way it faces. */
    private fun addCamera(facing: Int = CameraCharacteristics.LENS_FACING_FRONT) {
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
    }

    /** The screen's conference status follows the room's state by name: a reconnecting room is not reported connected. */
    @Test
    fun theConferenceStatusNamesTheRoomsState() {
        val (_, activity, states) = openConnectedTalk()
        val status = { state: ConfStates.SessionState -> ConfStateCombiner(activity, null).invoke(state, OptionalValue.empty<Any>(), null) }
        assertEquals(ZConfStatus.Connected, status(states.connectionState.value))
        assertEquals(ZConfStatus.Reconnecting, status(ConfStates.SessionState.SESSION_RECONNECTING))
    }

    /** The device's only camera faces back. */
    @Test
    fun grantedMicAndCameraArePublishedInTheRoom() {
        addCamera(CameraCharacteristics.LENS_FACING_BACK)
        val (talk, activity, states) = openConnectedTalk()
        // The attendee publishes in the talk's room, their mic and camera off until they are theirs.
        val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
        val published = backend.media.room(talk.talkId).publishers.single()
        val tracks = { tracks(activity) }
        idleUntil { !published.audio && !published.video && tracks() == mapOf("audio" to false, "video" to false) }
        assertEquals(attendee.audienceTalkMappingId, published.userId)
        assertTrue(published.published)
        assertEquals(listOf(false, false), listOf(published.audio, published.video))
        assertEquals(mapOf("audio" to false, "video" to false), tracks())
        // The pictures that the published video carries.
        val frames = AtomicInteger()
        (activity.remoteConference!!.session.settings.connections.values.single().senders.single { it.track() is VideoTrack }.track() as VideoTrack).addSink { frames.incrementAndGet() }

        // The attendee raises their hand with the mic icon; the trainer gives them the mic and the camera, muted.
        LiveTalkSetup.connectPush(backend)
        val controls = activity.findViewById<View>(R.id.publish_controls)
        // The top bar's icons show (their placeholder art).
        assertTrue(listOf(R.id.publishScreenIcon, R.id.publishVideoIcon, R.id.publishMicIcon).all { controls.findViewById<ImageView>(it).drawable != null })
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        val publishStates = activity.remotePublisherViewModel.publishStates
        idleUntil { backend.store.accessRequests.isNotEmpty() }
        val request = backend.store.accessRequests.single()
        backend.respond(request, "1")
        backend.respond(request, "1", "2")
        idleUntil { publishStates.exposedMicState.value is ActiveState.UserMuted && publishStates.exposedCameraState.value is ActiveState.UserMuted }
        assertEquals(listOf(false, false), listOf(published.audio, published.video))

        // They unmute the mic without its permission: they are asked, and a refusal leaves the mic off.
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        val prompt = { activity.supportFragmentManager.fragments.filterIsInstance<MediaPermissionDialog>().single().requireView() }
        idleUntil { activity.supportFragmentManager.fragments.any { it is MediaPermissionDialog } }
        prompt().findViewById<View>(R.id.mic_switch).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { !prompt().findViewById<CompoundButton>(R.id.mic_switch).isChecked }
        assertFalse(prompt().findViewById<CompoundButton>(R.id.mic_switch).isChecked || published.audio)
        assertTrue(publishStates.exposedMicState.value is ActiveState.UserMuted)
        // Given in the settings, the mic goes on: its answer alone turns active, and only their audio is published; then
        // they turn the camera on: their audio and video are published in the room and their tracks send, the video with
        // the camera's pictures (its capture starts now, with its permission: at the join it would have failed).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        prompt().findViewById<View>(R.id.mic_switch).performClick()
        idleUntil { prompt().findViewById<View>(R.id.secondary_button).isEnabled }
        prompt().findViewById<View>(R.id.secondary_button).performClick()
        idleUntil { published.audio }
        assertEquals(listOf("2", "0"), backend.store.accessResponses.map { it.state })
        assertFalse(published.video)
        controls.findViewById<View>(R.id.publishVideoIcon).performClick()
        idleUntil { published.video && tracks() == mapOf("audio" to true, "video" to true) && frames.get() > 0 }
        assertEquals(listOf(true, true), listOf(published.audio, published.video))
        assertEquals(mapOf("audio" to true, "video" to true), tracks())
        assertTrue(frames.get() > 0)

        // Muting turns the mic off again.
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        idleUntil { !published.audio && tracks()["audio"] == false }
        assertFalse(published.audio)
        assertEquals(false, tracks()["audio"])
    }

    /**
     * The trainer grants the raised hand with one answer, which gives the mic and the camera: unmuting the mic turns on the
     * mic alone; the camera stays off until its own button, whose refused permission is explained.
     */
    @Test
    fun unmutingTheMicOfAGrantedHandLeavesTheCameraOff() {
        addCamera()
        val (talk, activity, _) = openConnectedTalk()
        val published = backend.media.room(talk.talkId).publishers.single()
        val publishStates = activity.remotePublisherViewModel.publishStates
        LiveTalkSetup.connectPush(backend)
        val controls = activity.findViewById<View>(R.id.publish_controls)
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        idleUntil { backend.store.accessRequests.isNotEmpty() }
        backend.respond(backend.store.accessRequests.single(), "1")
        idleUntil { publishStates.exposedCameraState.value is ActiveState.UserMuted }

        // The mic's prompt: its permission given, Continue.
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        val prompt = { activity.supportFragmentManager.fragments.filterIsInstance<MediaPermissionDialog>().single().requireView() }
        idleUntil { activity.supportFragmentManager.fragments.any { it is MediaPermissionDialog } }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        prompt().findViewById<View>(R.id.mic_switch).performClick()
        idleUntil { prompt().findViewById<View>(R.id.secondary_button).isEnabled }
        prompt().findViewById<View>(R.id.secondary_button).performClick()
        idleUntil { published.audio && publishStates.exposedMicState.value is ActiveState.Active }
        LiveTalkSetup.idle()
        assertTrue(publishStates.exposedMicState.value is ActiveState.Active)
        assertTrue(publishStates.exposedCameraState.value is ActiveState.UserMuted)
        assertEquals(listOf(true, false), listOf(published.audio, published.video))

        // The camera's button asks for its permission; refused, then asked again, the app tells where it can still be given.
        controls.findViewById<View>(R.id.publishVideoIcon).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MediaPermissionDialog } }
        prompt().findViewById<View>(R.id.camera_switch).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { !prompt().findViewById<CompoundButton>(R.id.camera_switch).isChecked }
        prompt().findViewById<View>(R.id.camera_switch).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The camera lets the others in the session see you. Allow the camera in the app's settings.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        LiveTalkSetup.idle()
        assertFalse(published.video)
    }

    /** A permission request that ends with no answer (the system cancels it) leaves the mic off, as a refusal does. */
    @Test
    fun aCancelledPermissionRequestLeavesTheMicOff() {
        val (talk, activity, _) = openConnectedTalk()
        val published = backend.media.room(talk.talkId).publishers.single()
        val publishStates = activity.remotePublisherViewModel.publishStates
        LiveTalkSetup.connectPush(backend)
        val controls = activity.findViewById<View>(R.id.publish_controls)
        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        idleUntil { backend.store.accessRequests.isNotEmpty() }
        backend.respond(backend.store.accessRequests.single(), "1")
        idleUntil { publishStates.exposedMicState.value is ActiveState.UserMuted }

        controls.findViewById<View>(R.id.publishMicIcon).performClick()
        val prompt = { activity.supportFragmentManager.fragments.filterIsInstance<MediaPermissionDialog>().single().requireView() }
        idleUntil { activity.supportFragmentManager.fragments.any { it is MediaPermissionDialog } }
        prompt().findViewById<View>(R.id.mic_switch).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        LiveTalkSetup.idle()
        assertFalse(prompt().findViewById<CompoundButton>(R.id.mic_switch).isChecked || published.audio)
        assertTrue(publishStates.exposedMicState.value is ActiveState.UserMuted)
    }

    /** A device without a camera joins with its mic alone (its publisher sends no video); leaving the talk leaves the room. */
    @Test
    fun withoutACameraTheAttendeePublishesTheMicAlone() {
        val (talk, activity, states) = openConnectedTalk()
        val published = backend.media.room(talk.talkId).publishers.single()
        assertEquals(listOf(true, false), listOf(published.publisherAudio, published.publisherVideo))
        assertEquals(setOf("audio"), tracks(activity).keys)

        shadowOf(activity).clickMenuItem(R.id.menu_action_exit_presentation)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { backend.media.room(talk.talkId).publishers.isEmpty() }
        assertTrue(backend.media.room(talk.talkId).publishers.isEmpty())
        assertEquals(ConfStates.SessionState.SESSION_DISCONNECTED, states.connectionState.value)
    }
}
