package com.zoho.showtime.viewer.remote.session

import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import android.view.View
import com.zoho.showtime.viewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.respond
import unnamed.AccessRequestState
import unnamed.ActiveState
import unnamed.LiveTalkSetup

/** The attendee raises their hand in the live talk; the trainer's grant gives them the mic. */
@RunWith(RobolectricTestRunner::class)
class RaiseHandTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    /** Joins a running talk and opens its screen, after [before] has run on the backend. */
    private fun openTalk(before: (stubs.server.Talk) -> Unit = {}): Pair<stubs.server.Talk, RemotePresentationHomeActivity> {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Ada Lovelace")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        before(talk)
        return talk to LiveTalkSetup.openTalkScreen()
    }

    @Test
    fun raisedHandGetsTheMic() {
        val (talk, activity) = openTalk()
        LiveTalkSetup.connectPush(backend)
        val publisher = activity.remotePublisherViewModel
        val states = publisher.publishStates

        // The attendee asks for the mic with the top bar's mic icon: the backend holds their raised hand for the talk.
        advance(50) { activity.findViewById<View>(R.id.publish_controls).isShown }
        val micIcon = activity.findViewById<View>(R.id.publish_controls).findViewById<View>(R.id.publishMicIcon)
        assertTrue(micIcon.isShown)
        micIcon.performClick()
        advance(50) { states.exposedMediaAccessState.value == AccessRequestState.Waiting }
        val request = backend.store.accessRequests.single()
        val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
        assertEquals(listOf("0", "1", attendee.audienceTalkMappingId, talk.talkId), listOf(request.requestType, request.accessType, request.requestedBy, request.talkId))
        assertEquals(AccessRequestState.Waiting, states.exposedMediaAccessState.value)
        assertEquals(ActiveState.Inactive, states.exposedMicState.value)

        // The trainer allows it: the mic is the attendee's, muted until they unmute it.
        backend.respond(request, "1")
        advance(50) { states.exposedMicState.value is ActiveState.UserMuted }
        val mic = states.exposedMicState.value as ActiveState.UserMuted
        assertEquals(request.id, mic.accessStateData.accessRequest.id)
        assertTrue(states.exposedMediaAccessState.value is AccessRequestState.TrainerAcceptedMic)
    }

    /** A hand granted before the talk's screen opened (a rejoin): the screen's first load of the requests gives the mic. */
    @Test
    fun grantedHandIsRestoredOnOpening() {
        val (_, activity) = openTalk { talk ->
            val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
            val request = stubs.server.AccessRequest("900", "1", attendee.audienceTalkMappingId, "0", talk.sessionId, talk.talkId, null)
            backend.store.accessRequests += request
            backend.respond(request, "1")
        }
        val states = activity.remotePublisherViewModel.publishStates
        advance(50) { states.exposedMicState.value is ActiveState.UserMuted }
        assertEquals("900", (states.exposedMicState.value as ActiveState.UserMuted).accessStateData.accessRequest.id)
    }

    /** A rejoin while the trainer's ask for mic and camera waits for an answer: the hand granted before still gives the mic. */
    @Test
    fun grantedHandIsRestoredBesideTheTrainersAsk() {
        val (_, activity) = openTalk { talk ->
            val attendee = backend.store.audiences.first { it.talkId == talk.talkId }
            val trainer = backend.store.presenters.first { it.talk == talk.talkId }.userId
            backend.store.accessRequests += stubs.server.AccessRequest("901", "2", trainer, "2", talk.sessionId, talk.talkId, attendee.audienceTalkMappingId)
            val request = stubs.server.AccessRequest("900", "1", attendee.audienceTalkMappingId, "0", talk.sessionId, talk.talkId, null)
            backend.store.accessRequests += request
            backend.respond(request, "1")
        }
        val states = activity.remotePublisherViewModel.publishStates
        advance(50) { states.exposedMicState.value is ActiveState.UserMuted }
        assertEquals("900", (states.exposedMicState.value as? ActiveState.UserMuted)?.accessStateData?.accessRequest?.id)
    }

    /** The trainer denies the raised hand: the request closes, the mic stays off, and the hand can be raised again (once while it waits). */
    @Test
    fun deniedHandCanBeRaisedAgain() {
        val (_, activity) = openTalk()
        LiveTalkSetup.connectPush(backend)
        val states = activity.remotePublisherViewModel.publishStates
        advance(50) { activity.findViewById<View>(R.id.publish_controls).isShown }
        val micIcon = activity.findViewById<View>(R.id.publish_controls).findViewById<View>(R.id.publishMicIcon)
        micIcon.performClick()
        advance(50) { states.exposedMediaAccessState.value == AccessRequestState.Waiting }
        // A second press while the hand waits asks nothing more.
        micIcon.performClick()
        LiveTalkSetup.idle()
        assertEquals(1, backend.store.accessRequests.size)

        backend.respond(backend.store.accessRequests.single(), "2")
        advance(50) { states.exposedMediaAccessState.value == AccessRequestState.Closed }
        assertEquals(AccessRequestState.Closed, states.exposedMediaAccessState.value)
        assertEquals(ActiveState.Inactive, states.exposedMicState.value)

        micIcon.performClick()
        advance(50) { backend.store.accessRequests.size == 2 }
        assertEquals(listOf("0", "0"), backend.store.accessRequests.map { it.requestType })
    }
}
