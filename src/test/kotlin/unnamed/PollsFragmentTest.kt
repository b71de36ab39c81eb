package unnamed

import org.junit.Assert.assertFalse
import android.os.Looper
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.view.custom.StarRatingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.askPoll
import stubs.server.publishPollResults
import unnamed.LiveTalkSetup.idle
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows

@RunWith(RobolectricTestRunner::class)
class PollsFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)

    @After
    fun stop() = LiveTalkSetup.stop(backend)

    /** A running talk whose presenter asked a poll, joined with its push connected and polls loaded. */
    private fun joinTalkWithAnAskedPoll(): Triple<stubs.server.Session, stubs.server.Talk, stubs.server.Poll> {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true)
        backend.store.addPresenter(talk, "Pat")
        val poll = backend.store.addPoll(talk, "Which language?", "Kotlin", "Java")
        backend.askPoll(poll)
        LiveTalkSetup.joinRunningTalk(app, talk.talkId)
        LiveTalkSetup.connectPush(backend)
        LiveTalkSetup.loadPolls(talk.talkId)
        return Triple(session, talk, poll)
    }

    @Test
    fun voteInAnAskedPollAndSeeItsResults() {
        val (session, talk, poll) = joinTalkWithAnAskedPoll()

        // The polls tab as the home screen adds it, in a session screen of the talk.
        val home = Intent(app, SessionBaseActivity::class.java).putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
        val activity = Robolectric.buildActivity(SessionBaseActivity::class.java, home).setup().also { LiveTalkSetup.screens += it }.get()
        val fragment = PollsFragment().apply { arguments = bundleOf("talk_id" to talk.talkId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val lists = fragment.childFragmentManager.fragments.filterIsInstance<PollListFragment>()
        val unanswered = lists.first { !it.answered }.requireView().findViewById<ListView>(android.R.id.list)
        assertEquals("Which language?", texts(rows(unanswered).single()).last())

        unanswered.performItemClick(rows(unanswered)[0], 0, 0)
        // The poll's screen, which the tab opens for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PollDialogActivity::class.java.name, started.intent.component?.className)
        val dialog = openPoll(started.intent)
        idle()
        val options = dialog.findViewById<ListView>(R.id.poll_options_list)
        assertEquals(listOf("Kotlin", "Java"), rows(options).flatMap { texts(it) })
        // Vote for Kotlin: the backend keeps the answer, and the screen closes.
        rows(options)[0].findViewById<View>(R.id.poll_option_text).performClick()
        dialog.findViewById<View>(R.id.action_poll_submit).performClick()
        idle()
        assertEquals(listOf(poll.options[0].pollOptionId), backend.store.pollResults.map { it.response })
        assertTrue(dialog.isFinishing)

        // The presenter publishes the results; the home screen's next load of the polls
        // refreshes the tab, which lists the poll as answered, and opening it shows the results.
        backend.publishPollResults(poll)
        LiveTalkSetup.loadPolls(talk.talkId)
        fragment.refresh()
        idle()
        val answered = fragment.childFragmentManager.fragments.filterIsInstance<PollListFragment>().first { it.answered }
            .requireView().findViewById<ListView>(android.R.id.list)
        assertEquals("Which language?", texts(rows(answered).single()).last())
        answered.performItemClick(rows(answered)[0], 0, 0)
        val resultDialog = openPoll(shadowOf(activity).nextStartedActivityForResult.intent)
        idle()
        val shown = texts(resultDialog.window.decorView)
        assertEquals(listOf("Kotlin", "100%", "Java", "0%"), shown.subList(shown.indexOf("Kotlin"), shown.size))
    }

    /** A poll asked while the tab shows reaches its list at once, without the tab resuming. */
    @Test
    fun aPollAskedWhileTheTabShowsIsListed() {
        val (_, talk, _) = joinTalkWithAnAskedPoll()
        val fragment = LiveTalkSetup.open(PollsFragment().apply { arguments = bundleOf("talk_id" to talk.talkId) })
        backend.askPoll(backend.store.addPoll(talk, "Tabs or spaces?", "Tabs", "Spaces"))
        idle()
        val unanswered = fragment.childFragmentManager.fragments.filterIsInstance<PollListFragment>().first { !it.answered }
            .requireView().findViewById<ListView>(android.R.id.list)
        assertEquals(setOf("Which language?", "Tabs or spaces?"), rows(unanswered).map { texts(it).last() }.toSet())
    }

    /** A star rating poll takes the rating the viewer picks. */
    @Test
    fun rateInAStarRatingPoll() {
        val (session, talk, _) = joinTalkWithAnAskedPoll()
        val poll = stubs.server.Poll(backend.store.nextId().toString(), talk.talkId, "How was the talk?", 2).also { backend.store.polls += it }
        backend.askPoll(poll)
        LiveTalkSetup.loadPolls(talk.talkId)
        val intent = Intent(app, PollDialogActivity::class.java).putExtra("session_id", session.sessionId)
            .putExtra("talk_id", talk.talkId).putExtra("poll_id_intent", poll.pollId)
        val controller = Robolectric.buildActivity(PollDialogActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(ComponentName(app, SessionBaseActivity::class.java))
        val dialog = controller.setup().also { LiveTalkSetup.screens += it }.get()
        idle()
        // Two stars picked, as a tap on the second star tells the rating's listener.
        val stars = dialog.findViewById<StarRatingView>(R.id.poll_rating_bar)
        stars.setRating(2f)
        stars.ratingBarChangeListener.onRatingChanged(stars, 2f, true)
        val submit = dialog.findViewById<View>(R.id.action_poll_submit)
        assertTrue(submit.isEnabled)
        submit.performClick()
        idle()
        assertEquals(listOf(poll.pollId to "2"), backend.store.pollResults.map { it.pollId to it.response })
        assertTrue(dialog.isFinishing)
    }

    /** The poll's screen, as a session screen opens it for a result. */
    private fun openPoll(intent: Intent): PollDialogActivity {
        val controller = Robolectric.buildActivity(PollDialogActivity::class.java, intent)
        shadowOf(controller.get()).setCallingActivity(ComponentName(app, SessionBaseActivity::class.java))
        return controller.setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPollTakesNoVoteWithoutAChoiceOrOnceItIsClosed() {
        val (session, talk, poll) = joinTalkWithAnAskedPoll()
        val intent = Intent(app, PollDialogActivity::class.java).putExtra("session_id", session.sessionId)
            .putExtra("talk_id", talk.talkId).putExtra("poll_id_intent", poll.pollId)
        val dialog = openPoll(intent)
        idle()
        val submit = dialog.findViewById<View>(R.id.action_poll_submit)

        // Nothing chosen: the screen asks for a choice.
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.poll_select_option_alert), dialog.findViewById<TextView>(R.id.alert_status_text).text.toString())

        // The presenter closes the poll before the vote arrives: the backend refuses it and the
        // vote can be sent again.
        backend.publishPollResults(poll)
        rows(dialog.findViewById<ListView>(R.id.poll_options_list))[1].findViewById<View>(R.id.poll_option_text).performClick()
        submit.performClick()
        idle()
        assertEquals(emptyList<Any>(), backend.store.pollResults.toList())
        assertTrue(submit.isEnabled)
        assertFalse(dialog.isFinishing)
    }
}
