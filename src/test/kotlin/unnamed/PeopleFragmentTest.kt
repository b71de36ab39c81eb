package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.LiveTalkSetup.idle

@RunWith(RobolectricTestRunner::class)
class PeopleFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theTalksPresenterAndAudienceAreListed() {
        val backend = LiveTalkSetup.start(app)
        try {
            val talk = backend.store.addTalk(backend.store.addSession("Kotlin basics"), running = true)
            backend.store.addPresenter(talk, "Pat")
            backend.store.audience(talk.talkId, "sam", "Sam")
            LiveTalkSetup.joinRunningTalk(app, talk.talkId)
            // The home screen's loads of the talk's presenters and audience.
            SessionState.setTalkPresenters(runBlocking {
                RetrofitClientProvider.getEndPointService().getTalkPresenters(ApiUrls.INSTANCE.versionPrefix, talk.talkId)
            }.talkPresentersDetails)
            val home = Robolectric.buildActivity(PresentationHomeActivity::class.java).get()
            home.talkId = talk.talkId
            runBlocking { home.fetchAudienceListJob() }

            // The people tab as the home screen adds it.
            val activity = Robolectric.buildActivity(SessionBaseActivity::class.java).setup().get()
            val fragment = PeopleFragment().apply { arguments = bundleOf("talk id" to talk.talkId) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
            val view = fragment.requireView() as ViewGroup
            LiveTalkSetup.rows(view)
            idle()
            // The presenter, the viewer (a guest) and the other attendee, under their count.
            val shown = texts(view)
            assertEquals(4, shown.size)
            assertEquals(setOf("3 people", "Pat", "Guest (You)", "Sam"), shown.toSet())
        } finally {
            LiveTalkSetup.stop(backend)
        }
    }

    /** The texts the tab's compose content shows, top to bottom. */
    private fun texts(view: ViewGroup): List<String> {
        val root = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ViewRootForTest>().single()
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }
}
