package com.zoho.showtime.viewer.remote.session

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.registration.Portal
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import stubs.server.RoomMember
import stubs.server.Talk
import stubs.server.audioLevel
import stubs.server.leaveConference
import stubs.server.publishInConference
import unnamed.ConfStates
import unnamed.LiveTalkSetup
import unnamed.RetrofitClientProvider
import unnamed.SessionHelper
import unnamed.VideoFeedBinding

/** The presenters publish in the talk's conference; the grid shows their tiles, and who talks becomes the active speaker. */
@RunWith(RobolectricTestRunner::class)
class VideoGridTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    private var screen: org.robolectric.android.controller.ActivityController<RemotePresentationHomeActivity>? = null

    /** The screen closes (its conference and its collectors end) before the backend stops. */
    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        LiveTalkSetup.idle()
        LiveTalkSetup.stop(backend)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private class Room(val talk: Talk, val activity: RemotePresentationHomeActivity, val grid: VideoFeedGridView, val pat: RoomMember, val ada: RoomMember) {
        val speaker get() = activity.activeSpeakerViewModel.presenterVideoId.value?.confUser?.displayName
    }

    /** The names (or roles) that the tiles' bars give on the grid's pages that are made. */
    private fun View.names(of: Int = R.id.speaker_name): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).names(of) }
        else listOfNotNull((this as? TextView)?.takeIf { id == of }?.text?.toString())

    /** The names on the tiles whose role label shows. */
    private fun View.labelled(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).labelled() }
        else listOfNotNull(takeIf { id == R.id.role_label && visibility == View.VISIBLE }?.let { (parent as View).findViewById<TextView>(R.id.speaker_name).text.toString() })

    private fun VideoFeedGridView.tiles() = adapter.currentList.filterIsInstance<VideoFeedItem.VideoFeedList>().flatMap { it.list }.map { it.confUser.displayName }

    /** Opens the running talk's screen, which joins the talk's conference; then Pat and Ada publish their mic and camera. */
    private fun joinRoom(talkingDetected: Boolean): Room {
        val talk = LiveTalkSetup.runningTalk(backend)
        val ada = backend.store.addPresenter(talk, "Ada")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        // The device's front camera, which the attendee's own publisher opens as the conference connects.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", camera)
        // Whether the organisation detects who talks in its conferences.
        TalkDetails.INSTANCE.talkDetailsResponse!!.portal = Portal("Org", null, null, null, null, null, null, null, isTalkingEnabled = talkingDetected)
        // The session's presenters, as the join keeps them with the session's details.
        TalkDetails.INSTANCE.talkDetailsResponse!!.presenterInfoList = runBlocking { RetrofitClientProvider.getEndPointService()
            .getSessionDetails(ApiUrls.INSTANCE.versionPrefix, talk.sessionId, talk.talkId, null, null) }.presenterInfoList
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(TalkDetails.INSTANCE.audiencePresenterInfo, null)
        screen = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = screen!!.get()
        LiveTalkSetup.connectPush(backend)
        idleUntil { activity.confSessionRepository.connectionState.value == ConfStates.SessionState.SESSION_CONNECTED }
        assertEquals(ConfStates.SessionState.SESSION_CONNECTED, activity.confSessionRepository.connectionState.value)
        val grid = activity.findViewById<VideoFeedGridView>(R.id.video_grid)
        val pat = backend.publishInConference(talk, backend.store.presenters.first { it.name == "Pat" })
        val adaInRoom = backend.publishInConference(talk, ada)
        idleUntil { grid.tiles().size == 2 }
        return Room(talk, activity, grid, pat, adaInRoom)
    }

    @Test
    fun presentersTilesAndActiveSpeaker() {
        val room = joinRoom(talkingDetected = true)
        // Both presenters publish: each has a tile in the grid. Before anyone talks, the first presenter's video is the speaker's.
        assertEquals(listOf("Pat", "Ada"), room.grid.tiles())
        idleUntil { room.speaker == "Pat" }
        assertEquals("Pat", room.speaker)
        // The first swipe to the grid's page of tiles leaves Pat's video in the minimised window; Ada's tile's bar names her and her role.
        val minimised = room.activity.binding.minimizedVideoView
        room.grid.viewPager.currentItem = 1
        idleUntil { room.grid.names() == listOf("Ada") }
        LiveTalkSetup.idle()
        assertEquals(listOf("Pat") to listOf("Ada"), minimised.names() to room.grid.names())
        assertEquals(listOf("Trainer") to listOf("Ada"), room.grid.names(R.id.role_label) to room.grid.labelled())
        // Its surface stays above the grid's media surfaces (the platform's media overlay sublayer, -1).
        val surface = minimised.findViewById<android.view.SurfaceView>(R.id.video_surface_view)
        assertEquals(-1, android.view.SurfaceView::class.java.getDeclaredField("mRequestedSubLayer").apply { isAccessible = true }.get(surface))

        // Ada talks: she is the active speaker, the minimised video's.
        backend.audioLevel(room.talk, room.ada, 80, talking = true)
        backend.audioLevel(room.talk, room.pat, 0, talking = false)
        idleUntil { room.speaker == "Ada" }
        assertEquals("Ada", room.speaker)
        assertEquals("Ada", room.activity.activeSpeakerViewModel.activeVideoId.value?.confUser?.displayName)
        // Pat's video, the speaker's before, is no longer the minimised one: his tile in the grid shows his role again.
        idleUntil { room.grid.labelled() == listOf("Pat") }
        assertEquals(listOf("Pat"), room.grid.labelled())
        // On the page of tiles, Ada's tile has moved into the minimised window.
        assertEquals(listOf("Ada") to listOf("Pat"), minimised.names() to room.grid.names())

        // Pat talks: at once his tile moves into the minimised window and Ada's is back in the grid, her role label showing.
        backend.audioLevel(room.talk, room.pat, 80, talking = true)
        backend.audioLevel(room.talk, room.ada, 0, talking = false)
        idleUntil { room.speaker == "Pat" }
        LiveTalkSetup.idle()
        assertEquals(listOf("Pat") to listOf("Ada"), minimised.names() to room.grid.names())
        assertEquals(listOf("Ada"), room.grid.labelled())

        // Ada leaves: her tile goes, and Pat stays the speaker.
        backend.leaveConference(room.talk, room.ada)
        idleUntil { room.grid.tiles().size == 1 }
        assertEquals(listOf("Pat"), room.grid.tiles())
        idleUntil { room.speaker == "Pat" }
        assertEquals("Pat", room.speaker)
    }

    /** The media server announces Pat's camera anew: his earlier tile's feed stops, and one tile of his stays. */
    @Test
    fun aCameraAnnouncedAgainStopsItsEarlierFeed() {
        val room = joinRoom(talkingDetected = true)
        val streams = room.activity.confVideoRepository.streams
        val earlier = streams.value.single { it.confUser.displayName == "Pat" }.view!!
        backend.publishInConference(room.talk, backend.store.presenters.first { it.name == "Pat" })
        idleUntil { streams.value.none { it.view === earlier } }
        assertEquals(listOf("Ada", "Pat"), room.grid.tiles().sortedBy { it })
        assertEquals(true, DataBindingUtil.getBinding<VideoFeedBinding>(earlier)!!.viewModel!!.job.isCancelled)
    }

    /** A new tile's bar is hidden; a tap on the tile shows it. */
    @Test
    fun aTapOnATileShowsItsBar() {
        val room = joinRoom(talkingDetected = true)
        room.grid.viewPager.currentItem = 1
        idleUntil { room.grid.names() == listOf("Ada") }
        LiveTalkSetup.idle()
        val bar = room.grid.bars().single()
        assertEquals(View.GONE, bar.visibility)
        val tile = bar.parent as View
        val at = IntArray(2).also { tile.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50))
            room.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, time, action, at[0] + tile.width / 2f, at[1] + tile.height / 3f, 0))
        // The tap is a single one once the double tap's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        LiveTalkSetup.idle()
        assertEquals(View.VISIBLE, bar.visibility)
    }

    private fun View.bars(): List<View> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).bars() } + listOfNotNull(takeIf { id == R.id.bottom_bar })
        else emptyList()

    /** Of two who talk, the one who began first is the speaker; when she stops, the other; when no one talks, the last speaker stays. */
    @Test
    fun whoBeganTalkingFirstIsTheSpeaker() {
        val room = joinRoom(talkingDetected = true)
        val t = System.currentTimeMillis()
        backend.audioLevel(room.talk, room.pat, 60, talking = true, time = t + 2000)
        backend.audioLevel(room.talk, room.ada, 70, talking = true, time = t + 1000)
        idleUntil { room.speaker == "Ada" }
        assertEquals("Ada", room.speaker)

        backend.audioLevel(room.talk, room.ada, 0, talking = false, time = t + 3000)
        idleUntil { room.speaker == "Pat" }
        assertEquals("Pat", room.speaker)

        backend.audioLevel(room.talk, room.pat, 0, talking = false, time = t + 4000)
        backend.audioLevel(room.talk, room.ada, 70, talking = true, time = t + 5000)
        idleUntil { room.speaker == "Ada" }
        backend.audioLevel(room.talk, room.ada, 0, talking = false, time = t + 6000)
        LiveTalkSetup.idle()
        assertEquals("Ada", room.speaker)
    }

    /** Without the organisation's talking detection, the audio levels pick no one: the first presenter stays the speaker. */
    @Test
    fun withoutTalkingDetectionTheFirstPresenterStays() {
        val room = joinRoom(talkingDetected = false)
        backend.audioLevel(room.talk, room.ada, 80, talking = true)
        LiveTalkSetup.idle()
        assertEquals("Pat", room.speaker)
    }
}
