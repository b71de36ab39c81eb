package com.zoho.showtime.viewer.remote.session

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.registration.Portal
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import stubs.server.audioLevel
import stubs.server.leaveConference
import stubs.server.publishInConference
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.SessionHelper

/** Job 14: the presenters publish in the talk's conference; the grid shows their tiles, and who talks becomes the active speaker. */
@RunWith(RobolectricTestRunner::class)
class VideoGridTest {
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

    private fun VideoFeedGridView.tiles() = adapter.currentList.filterIsInstance<VideoFeedItem.VideoFeedList>().flatMap { it.list }.map { it.confUser.displayName }

    @Test
    fun presentersTilesAndActiveSpeaker() {
        val talk = LiveTalkSetup.runningTalk(backend)
        val ada = backend.store.addPresenter(talk, "Ada")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        // The device's front camera, which the attendee's own publisher opens as the conference connects.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        // The organisation detects who talks in its conferences.
        TalkDetails.INSTANCE.talkDetailsResponse!!.portal = Portal("Org", null, null, null, null, null, null, null, isTalkingEnabled = true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(TalkDetails.INSTANCE.audiencePresenterInfo, null)
        val activity = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        LiveTalkSetup.connectPush(backend)
        idleUntil { activity.confSessionRepository.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }
        assertEquals(ConfStates.SessionState.SESSION_CONNECTED, activity.confSessionRepository.connectionState.value)
        val grid = activity.findViewById<VideoFeedGridView>(R.id.video_grid)

        // Both presenters publish their mic and camera: each has a tile in the grid.
        val pat = backend.publishInConference(talk, backend.store.presenters.first { it.name == "Pat" })
        val adaInRoom = backend.publishInConference(talk, ada)
        idleUntil { grid.tiles().size == 2 }
        assertEquals(listOf("Pat", "Ada"), grid.tiles())

        // Ada talks: she is the active speaker, the minimised video's.
        backend.audioLevel(talk, adaInRoom, 80, talking = true)
        backend.audioLevel(talk, pat, 0, talking = false)
        val speaker = activity.activeSpeakerViewModel
        idleUntil { speaker.presenterVideoId.value?.confUser?.displayName == "Ada" }
        assertEquals("Ada", speaker.presenterVideoId.value?.confUser?.displayName)
        assertEquals("Ada", speaker.activeVideoId.value?.confUser?.displayName)

        // Ada leaves: her tile goes, and Pat is the speaker again.
        backend.leaveConference(talk, adaInRoom)
        idleUntil { grid.tiles().size == 1 }
        assertEquals(listOf("Pat"), grid.tiles())
        idleUntil { speaker.presenterVideoId.value?.confUser?.displayName == "Pat" }
        assertEquals("Pat", speaker.presenterVideoId.value?.confUser?.displayName)
    }
}
