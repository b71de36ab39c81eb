package com.zoho.showtime.viewer.remote.session

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.model.TalkDetails
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.respond
import unnamed.AccessRequestState
import unnamed.ActiveState
import unnamed.LiveTalkSetup
import unnamed.SessionHelper

/** Job 14: the attendee raises their hand in the live talk; the trainer's grant gives them the mic. */
@RunWith(RobolectricTestRunner::class)
class RaiseHandTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    @Test
    fun raisedHandGetsTheMic() {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SessionHelper(host).gotoPresentationScreen(TalkDetails.INSTANCE.audiencePresenterInfo, null)
        val activity = Robolectric.buildActivity(RemotePresentationHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        LiveTalkSetup.connectPush(backend)
        val publisher = activity.remotePublisherViewModel
        val states = publisher.publishStates

        // The attendee raises their hand: the backend holds their hand-raise request for the talk.
        assertTrue(runBlocking { publisher.raiseHand() }.isSuccess)
        val request = backend.store.accessRequests.single()
        val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
        assertEquals(listOf("0", "1", attendee.audienceTalkMappingId, talk.talkId), listOf(request.requestType, request.accessType, request.requestedBy, request.talkId))
        assertEquals(AccessRequestState.Waiting, states.exposedMediaAccessState.value)
        assertEquals(ActiveState.Inactive, states.exposedMicState.value)

        // The trainer allows it: the mic is the attendee's, muted until they unmute it.
        backend.respond(request, "1")
        repeat(50) {
            if (states.exposedMicState.value is ActiveState.UserMuted) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val mic = states.exposedMicState.value as ActiveState.UserMuted
        assertEquals(request.id, mic.accessStateData.accessRequest.id)
        assertTrue(states.exposedMediaAccessState.value is AccessRequestState.TrainerAcceptedMic)
    }
}
