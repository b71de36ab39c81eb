/*
 * Runs the recorded-video player screen under Robolectric against the backend that
 * ScreenTestSetup.start brings up. The fields build one session that started two hours ago with
 * one talk holding three recordings, one of them unplayable, and give a second talk its own
 * recording. Each test opens VideoPlayerActivity, either from an intent or through the join
 * screen, and playlistOf waits for the first recording to load before it reads the playlist. JUnit
 * builds a new instance per test, so every test gets fresh data, and the backend is shut down
 * after each one.
 */
package com.zoho.showtime.viewer.activity

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.addRecording

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)
    /**
     * -7_200_000 ms is 2 hours before now, so the session counts as finished and its talk has
     * recordings to play.
     */
    private val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
    private val talk = backend.store.addTalk(session)

    init {
        // Of these four recordings, only "Part 1" and "Part 2" should reach the playlist: "Broken"
        // is not playable and "Not this one" belongs to another talk, hence the count of 2 the
        // tests expect.
        backend.addRecording(talk, "Part 1")
        backend.addRecording(talk, "Broken", playable = false)
        backend.addRecording(talk, "Part 2")
        backend.addRecording(backend.store.addTalk(session, "Other talk"), "Not this one")
    }

    @After
    fun stop() = backend.shutdown()

    /** The length of the player's playlist once the first recording's manifest (60 s) is loaded, playing. */
    private fun playlistOf(activity: VideoPlayerActivity): Int {
        // The `!!` fails the test at once if the screen has not attached a player to this view by
        // the time setup() returns.
        val player = activity.findViewById<StyledPlayerView>(R.id.recorded_video_player_view).player!!
        // The assertion right after makes the test fail on any other duration, so later checks
        // never run against a half-loaded player.
        await { player.duration == 60_000L }
        assertEquals(60_000L, player.duration)
        assertEquals(true, player.playWhenReady)
        // windowCount is the number of media items in the player's timeline, one per recording
        // that was queued.
        return player.currentTimeline.windowCount
    }

    // As the join opens a finished session's recording (SessionHelper.playRecordedVideo).
    private val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("zaid_intent", session.zaid)
        .putExtra("talk_id", talk.talkId).putExtra("audienceId", "a1").putExtra("domain_str", "vendor.example")

    @Test
    fun thePlayableRecordingsOfTheTalkPlayAsOnePlaylist() {
        assertEquals(2, playlistOf(Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()))
    }

    /** Turned to landscape while the second recording plays at 6.6 s: the same recording and place, full screen without the toolbar; back in portrait the toolbar shows. */
    @Test
    fun aTurnKeepsTheRecordingAndItsPlace() {
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        try {
            playlistOf(screen.get())
            // Item index 1 is the second playable recording ("Part 2"), and the seek goes to 6 600
            // ms into it.
            screen.get().findViewById<StyledPlayerView>(R.id.recorded_video_player_view).player!!.seekTo(1, 6_600L)
            RuntimeEnvironment.setQualifiers("+land")
            // The configuration change can recreate the activity, so the player and toolbar are
            // looked up again from screen.get() and not reused from before the turn.
            screen.configurationChange(app.resources.configuration)
            val player = screen.get().findViewById<StyledPlayerView>(R.id.recorded_video_player_view).player!!
            val toolbar = screen.get().findViewById<View>(R.id.inflate_toolbar_tb)
            // The position is checked with >= because playback goes on after the seek.
            assertEquals(listOf(1, true, View.GONE), listOf(player.currentMediaItemIndex, player.currentPosition >= 6_600L, toolbar.visibility))
            RuntimeEnvironment.setQualifiers("+port")
            screen.configurationChange(app.resources.configuration)
            assertEquals(View.VISIBLE, toolbar.visibility)
        } finally {
            // Runs even when an assertion fails, so the player screen does not outlive this test.
            screen.pause().stop().destroy()
        }
    }

    /** A recording's link, joined as the launcher joins a link, on a host with a port: the recordings come from that host. */
    @Test
    fun aRecordingsLinkPlaysTheRecordingsFromItsHost() {
        // backend.url carries the host and its port, so the screen can only find the recordings if
        // the join keeps both from the link.
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java, Intent(app, JoinSessionActivity::class.java)
            .putExtra("session_url", "${backend.url}/join#/r/${session.zaid}/t/${talk.talkId}/recording")).setup().get()
        assertEquals(2, playlistOf(ScreenTestSetup.next(join, VideoPlayerActivity::class.java)))
    }
}
