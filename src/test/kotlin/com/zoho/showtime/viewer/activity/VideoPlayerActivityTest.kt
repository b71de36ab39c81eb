package com.zoho.showtime.viewer.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.addRecording

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    @Test
    fun thePlayableRecordingsOfTheTalkPlayAsOnePlaylist() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = ScreenTestSetup.start(app)
        try {
            val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
            val talk = backend.store.addTalk(session)
            backend.addRecording(talk, "Part 1")
            backend.addRecording(talk, "Broken", playable = false)
            backend.addRecording(talk, "Part 2")
            backend.addRecording(backend.store.addTalk(session, "Other talk"), "Not this one")

            // As the join opens a finished session's recording (SessionHelper.playRecordedVideo).
            val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("zaid_intent", session.zaid)
                .putExtra("talk_id", talk.talkId).putExtra("audienceId", "a1").putExtra("domain_str", "vendor.example")
            val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
            val playerView = activity.findViewById<StyledPlayerView>(R.id.recorded_video_player_view)
            await { playerView.player!!.currentTimeline.windowCount > 0 }

            assertEquals(2, playerView.player!!.currentTimeline.windowCount)
            assertEquals(true, playerView.player!!.playWhenReady)
        } finally {
            backend.shutdown()
        }
    }
}
