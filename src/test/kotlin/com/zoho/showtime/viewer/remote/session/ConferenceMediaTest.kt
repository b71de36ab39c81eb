package com.zoho.showtime.viewer.remote.session

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.model.TalkDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.SessionHelper
import unnamed.WebRtcConnection

/** Job 14's media: the running talk's screen joins the talk's conference room and publishes the attendee's mic and camera there. */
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

    @Test
    fun theTalksScreenJoinsItsConferenceRoom() {
        // The device's front camera, which the attendee's publisher captures from.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(TalkDetails.INSTANCE.audiencePresenterInfo, null)
        val activity = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val states = activity.confSessionRepository

        idleUntil { states.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }
        assertEquals(ConfStates.SessionState.SESSION_CONNECTED, states.connectionState.value)
        // The attendee publishes in the talk's room, their mic and camera off until they are theirs.
        val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
        val published = backend.media.room(talk.talkId).publishers.single()
        idleUntil { !published.audio && !published.video }
        assertEquals(attendee.audienceTalkMappingId, published.userId)
        assertTrue(published.published)
        assertFalse(published.audio)
        assertFalse(published.video)
        val connection = activity.remoteConference!!.publisher!!.stream as WebRtcConnection
        assertFalse(connection.isAudioActive())
    }
}
