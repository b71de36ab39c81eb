package unnamed

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.model.TalkPresenterDetail
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.quit

@RunWith(RobolectricTestRunner::class)
class PeopleFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)
    private val talk = LiveTalkSetup.runningTalk(backend)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    @Test
    fun theTalksPresenterAndAudienceAreListed() {
        backend.store.audience(talk.talkId, "sam", "Sam").status = 2
        val kim = backend.store.audience(talk.talkId, "kim", "Kim")
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        LiveTalkSetup.connectPush(backend)
        // The home screen's loads of the talk's presenters and audience.
        SessionState.setTalkPresenters(runBlocking {
            RetrofitClientProvider.getEndPointService().getTalkPresenters(ApiUrls.INSTANCE.versionPrefix, talk.talkId)
        }.talkPresentersDetails)
        val home = Robolectric.buildActivity(PresentationHomeActivity::class.java).get()
        home.talkId = talk.talkId
        runBlocking { home.fetchAudienceListJob() }

        // The people tab opens as the home screen adds it, and lists what its flows give: the
        // talk's presenter, then the audience still in the talk (Sam has left), the viewer
        // marked as such. (Its compose content is not read here: compose starts its frame
        // clock once a process, on the first test's main thread.)
        LiveTalkSetup.open(PeopleFragment().apply { arguments = bundleOf("talk id" to talk.talkId) })
        @Suppress("UNCHECKED_CAST")
        val presenters = PeopleFragment.TalkPresentersFlow(TalkState.presentersMapFlow as Flow<Map<String, TalkPresenterDetail>>, talk.talkId)
        val audiences = PeopleFragment.AudiencesFlow(PexManager.audiencesFlow)
        val shown = runBlocking { presenters.first() + audiences.first() }
        assertEquals(setOf("Pat" to false, "Guest" to true, "Kim" to false), shown.map { it.name to it.isSelf }.toSet())
        assertEquals("Pat", shown.first().name)

        // Lea joins and Kim leaves while the tab is open: the push tells of both.
        backend.store.audience(talk.talkId, "lea", "Lea")
        backend.quit(kim)
        LiveTalkSetup.idle()
        assertEquals(setOf("Guest", "Lea"), runBlocking { audiences.first() }.map { it.name }.toSet())
    }
}
