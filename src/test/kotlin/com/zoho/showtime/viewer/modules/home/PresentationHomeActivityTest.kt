package com.zoho.showtime.viewer.modules.home

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.advance
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import com.zoho.showtime.viewer.activity.ScreenTestSetup.texts
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.Talk
import stubs.server.addPresentation
import stubs.server.answer
import stubs.server.deleteAnswer
import stubs.server.ask
import stubs.server.admit
import stubs.server.askPoll
import stubs.server.broadcast
import stubs.server.endTalk
import stubs.server.kickOut
import stubs.server.project
import stubs.server.PollResult
import stubs.server.SharedMaterial
import stubs.server.addMaterialFile
import stubs.server.showPage
import stubs.server.Question
import stubs.server.publishPollResults
import unnamed.ChatHomeFragment
import unnamed.ChatType
import unnamed.JoinRequestStatus
import stubs.server.ChatGroup
import stubs.server.chat
import com.google.android.material.tabs.TabLayout
import unnamed.PeopleFragment
import unnamed.TalkState
import com.zoho.showtime.viewer.model.TalkPresenterDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.PdfView
import unnamed.PollListFragment
import stubs.server.settingsOf
import stubs.server.showSlide

/** Attending a live talk on the home screen, as the join opens it. */
@RunWith(RobolectricTestRunner::class)
class PresentationHomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    /** The screen closes before the backend stops: its collectors would follow the next test's talk (and download its PDF into the same file). */
    @After
    fun stop() {
        screen.pause().stop().destroy()
        backend.shutdown()
    }

    /** The talk's screen, as the system drives it. */
    private lateinit var screen: ActivityController<PresentationHomeActivity>

    private fun attend(before: (Talk) -> Unit = {}): Pair<PresentationHomeActivity, Talk> {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true).also(before)
        backend.store.addPresenter(talk, "Ada Lovelace")
        screen = ScreenTestSetup.attendLiveTalk(app, backend, session)
        return screen.get() to talk
    }

    @Test
    fun attendALiveTalk() {
        val (activity, talk) = attend()

        // The tabs that the talk's settings allow, the presentation first.
        val navigation = activity.bottomNavigationView
        assertEquals(View.VISIBLE, navigation.visibility)
        val tabs = listOf(R.id.navigation_presentation_screen, R.id.navigation_questions_screen, R.id.navigation_chat_screen, R.id.navigation_poll_screen)
        assertTrue(tabs.all { navigation.menu.findItem(it).isVisible })
        assertEquals(R.id.navigation_presentation_screen, navigation.selectedItemId)
        assertTrue(activity.presentationFragment!!.isVisible)
        // Once the join's answer hides the push status and what goes with it, the toolbar stays.
        val hidden = activity.findViewById<View>(R.id.action_bar_custom_rl_root)
        advance(30) { hidden.visibility == View.GONE }
        assertEquals(listOf(View.GONE, true, true), listOf(hidden.visibility, activity.toolbar.isShown, activity.titleTextView.isShown))
        // The current screen and the toolbar's title are the shown tab's, not the hidden questions tab's: the presentation's title is the running time.
        val shown = { "${activity.viewModel.currentScreen.value}/${activity.titleTextView.text}" }
        // The timer thread sets the elapsed time a tick before the title that it posts: the posted title first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("view_presentation/${activity.elapsedTimeText}", shown())
        // Another tab: its page replaces the presentation.
        navigation.findViewById<View>(R.id.navigation_questions_screen).performClick()
        advance(5)
        assertEquals(R.id.navigation_questions_screen, navigation.selectedItemId)
        assertTrue(activity.currentFragment is QuestionHomeFragment && activity.currentFragment!!.isVisible)
        assertTrue(!activity.presentationFragment!!.isVisible)
        val onQuestions = shown()
        navigation.findViewById<View>(R.id.navigation_poll_screen).performClick()
        advance(5)
        val onPolls = shown()
        navigation.findViewById<View>(R.id.navigation_chat_screen).performClick()
        advance(5)
        assertEquals(listOf("question_home/Questions", "poll_home/Polls", "chat_home/Chat"), listOf(onQuestions, onPolls, shown()))

        // The talk's info: its name and presenter.
        shadowOf(activity).clickMenuItem(R.id.action_presentation_info)
        advance(5)
        val info = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(info.toString(), "Kotlin basics" in info && "Ada Lovelace" in info)

        // Turning the device keeps the talk on the same screen (no rebuild that closes it as cancelled).
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        assertTrue(screen.get() === activity && !activity.isFinishing)

        // The presenter ends the talk: the push closes the screen.
        backend.endTalk(talk)
        advance(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** A talk whose settings hide the attendee list has no People tab. */
    @Test
    fun noPeopleTabWhenTheListIsHidden() {
        val (activity, _) = attend { backend.store.settingsOf(it).showAttendeeListToAttendees = false }
        assertTrue(activity.bottomNavigationView.menu.findItem(R.id.navigation_questions_screen).isVisible)
        assertTrue(!activity.bottomNavigationView.menu.findItem(R.id.navigation_people_screen).isVisible)
    }

    @Test
    fun leaveTheTalk() {
        val (activity, talk) = attend()
        shadowOf(activity).clickMenuItem(R.id.menu_action_exit_presentation)
        advance(5)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(listOf(2), backend.store.audiences.filter { it.talkId == talk.talkId }.map { it.status })
    }

    /** The presenter's slides reach the presentation tab live, and the viewer likes one. */
    @Test
    fun watchSlidesAndLikeOne() {
        val (activity, talk) = attend()
        val deck = backend.store.addPresentation(talk, "s1", "s2", "s3")
        backend.showSlide(talk, deck, "s1")
        advance(10)
        backend.showSlide(talk, deck, "s2")
        advance(30) { activity.findViewById<WebView>(R.id.presentation_web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
        val slides = activity.findViewById<WebView>(R.id.presentation_web_view)
        val url = shadowOf(slides).lastLoadedUrl
        assertTrue(url, url.contains("/viewer/") && url.contains("/talk/${talk.talkId}"))
        // The backend's slide page tells that it is ready, as it does by its address.
        shadowOf(slides).webViewClient.onPageFinished(slides, "$url#slideshowready")
        advance(20)

        activity.findViewById<View>(R.id.like_button).performClick()
        advance(50) { backend.store.likes.isNotEmpty() }
        assertEquals(listOf("s2"), backend.store.likes.filter { it.response == "true" }.map { it.slideId })
        advance(10)
        assertEquals("1", activity.findViewById<TextView>(R.id.likes_count_text).text.toString())

        // A second tap takes the like back: the same like is updated, not a new one posted.
        activity.findViewById<View>(R.id.like_button).performClick()
        advance(50) { backend.store.likes.single().response == "false" }
        assertEquals(listOf("s2/false"), backend.store.likes.map { "${it.slideId}/${it.response}" })
        advance(10)
        assertEquals("0", activity.findViewById<TextView>(R.id.likes_count_text).text.toString())
        // The slide's number among those shown so far.
        advance(10) { activity.findViewById<TextView>(R.id.slide_number_text).text.toString() == "2" }
        assertEquals("2", activity.findViewById<TextView>(R.id.slide_number_text).text.toString())

        // Back to the first slide on its thumbnail: the backend records the presentation as watched by the viewer.
        rows(activity.findViewById<RecyclerView>(R.id.thumbnail_list))[0].performClick()
        advance(30) { backend.store.materials.viewed.isNotEmpty() && activity.findViewById<TextView>(R.id.slide_number_text).text.toString() == "1" }
        val viewer = backend.store.audiences.single { it.talkId == talk.talkId }
        assertEquals(setOf(deck.talkResourceId to viewer.userId), backend.store.materials.viewed.toSet())
        assertEquals("1", activity.findViewById<TextView>(R.id.slide_number_text).text.toString())
    }

    /** A PDF material the presenter shows opens at the presenter's page. */
    @Test
    fun thePresentersPdfPageShows() {
        lateinit var notes: SharedMaterial
        val (activity, _) = attend { notes = backend.addMaterialFile(it, "Course notes", ("%PDF-1.4" + " 1 0 obj << /Type /Page >> endobj".repeat(3)).toByteArray()) }
        backend.showPage(notes, 2)
        advance(50) { activity.findViewById<PdfView>(R.id.android_pdf_view)?.pageCount == 3 }
        assertEquals(1, activity.findViewById<PdfView>(R.id.android_pdf_view).currentPage)
    }

    /** The poll's screen, as the talk's screen opens it for a result. */
    private fun openPoll(intent: Intent): ActivityController<PollDialogActivity> = Robolectric.buildActivity(PollDialogActivity::class.java, intent)
        .also { shadowOf(it.get()).setCallingActivity(ComponentName(app, screen.get().javaClass)) }.setup()

    /** A poll the presenter asks while the viewer attends opens the poll screen for it (the talk's screen paused); the viewer chooses Kotlin. */
    private fun askedPollWithAChoice(): Triple<PresentationHomeActivity, stubs.server.Poll, ActivityController<PollDialogActivity>> {
        val (activity, talk) = attend()
        val poll = backend.store.addPoll(talk, "Which language?", "Kotlin", "Java")
        backend.askPoll(poll)
        advance(30) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(PollDialogActivity::class.java.name, poll.pollId), listOf(started.component?.className, started.getStringExtra("poll_id_intent")))
        screen.pause()
        val open = openPoll(started)
        advance(5)
        rows(open.get().findViewById<ListView>(R.id.poll_options_list))[0].findViewById<View>(R.id.poll_option_text).performClick()
        return Triple(activity, poll, open)
    }

    /** The trainer's message to the audience shows in a dialog while attending; OK marks it seen. */
    @Test
    fun trainerMessageShows() {
        val (activity, talk) = attend()
        val message = backend.broadcast(talk, "Back in five minutes")
        advance(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), "Back in five minutes" in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(2)
        assertTrue(!dialog.isShowing && message.id in com.zoho.showtime.viewer.model.TalkDetails.INSTANCE.broadcastSeenMessageIds)
        assertTrue(!activity.isFinishing)
    }

    /**
     * A poll the presenter creates while the viewer attends opens the poll screen for it; the
     * viewer votes, and back on the talk's screen the polls tab lists it as answered, whose published
     * results count every vote.
     */
    @Test
    fun anAskedPollOpens() {
        val (activity, poll, open) = askedPollWithAChoice()
        val dialog = open.get()
        dialog.findViewById<View>(R.id.action_poll_submit).performClick()
        advance(20) { dialog.isFinishing }
        // Bo votes for Java; the presenter publishes the results.
        backend.store.pollResults += PollResult("bo-vote", poll.pollId, poll.talkId, poll.options[1].pollOptionId, "bo")
        backend.publishPollResults(poll)
        advance(10)
        screen.resume()
        activity.bottomNavigationView.findViewById<View>(R.id.navigation_poll_screen).performClick()
        advance(5)
        val answered = activity.pollsFragment!!.childFragmentManager.fragments.filterIsInstance<PollListFragment>().first { it.answered }
            .requireView().findViewById<ListView>(android.R.id.list)
        assertEquals(listOf("Which language?"), rows(answered).map { it.findViewById<TextView>(R.id.asked_poll_question).text.toString() })
        answered.performItemClick(rows(answered)[0], 0, 0)
        val results = openPoll(shadowOf(activity).nextStartedActivityForResult.intent).get()
        advance(5)
        val shown = texts(results.window.decorView)
        assertEquals(listOf("Kotlin", "50%", "Java", "50%"), shown.subList(shown.indexOf("Kotlin"), shown.size))
    }

    /**
     * The trainer ends a poll whose screen is open with a choice made: the change reaches that screen, and the
     * home screen's start of the poll screen goes, as the system hands it, to the open one (its manifest launch mode
     * single top) rather than opening a second one with nothing chosen.
     */
    @Test
    fun aPollChangeReachesTheOpenPollScreen() {
        val (activity, poll, open) = askedPollWithAChoice()
        backend.publishPollResults(poll)
        advance(30) { shadowOf(activity).peekNextStartedActivity() != null }
        // The system hands a start of a single-top screen over itself to the open one.
        val started = shadowOf(activity).nextStartedActivity
        val top = if (app.packageManager.getActivityInfo(started.component!!, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP)
            open.newIntent(started).get() else openPoll(started).get()
        advance(5)
        val chosen = rows(top.findViewById<ListView>(R.id.poll_options_list)).map { it.findViewById<android.widget.RadioButton>(R.id.poll_option_text).isChecked }
        assertEquals(listOf(open.get(), listOf(true, false)), listOf(top, chosen))
        open.pause().stop().destroy()
    }

    /** The trainer removes attendees: another one changes nothing; this viewer is told and leaves. */
    @Test
    fun removedByTheTrainer() {
        val (activity, talk) = attend()
        val viewer = backend.store.audiences.single { it.talkId == talk.talkId }
        backend.kickOut(backend.store.audience(talk.talkId, "someone-else", "Bo"))
        advance(10)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true && !activity.isFinishing)

        backend.kickOut(viewer)
        advance(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).toString(), activity.getString(R.string.trainer_blocked_you) in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(50) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** The trainer projects an attendee's question: it shows over the talk until the projection closes; the viewer's own is theirs. */
    @Test
    fun aProjectedQuestionShows() {
        val (activity, talk) = attend()
        val viewer = backend.store.audiences.single { it.talkId == talk.talkId }
        val sam = backend.store.audience(talk.talkId, "sam", "Sam")
        val question = Question("q1", talk.talkId, "What is a lambda?", sam.audienceInfoId, "Sam").also { backend.store.questions += it }
        backend.project(question)
        advance(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), "Sam" in shown && "What is a lambda?" in shown)
        backend.project(question, shown = false)
        advance(30) { !dialog.isShowing }
        assertTrue(!dialog.isShowing)

        backend.project(Question("q2", talk.talkId, "Is Java older?", viewer.audienceInfoId, viewer.name).also { backend.store.questions += it })
        advance(30) { dialog.isShowing }
        assertTrue(texts(dialog.window!!.decorView).toString(), activity.getString(R.string.my_question) in texts(dialog.window!!.decorView))
    }

    /** A question the trainer projected before the viewer came in shows when the screen opens (here on the waiting room). */
    @Test
    fun anAlreadyProjectedQuestionShows() {
        // The waiting room's endless animation draws a frame only as the clock moves.
        ShadowChoreographer.setPaused(true)
        attend { talk ->
            backend.store.settingsOf(talk).waitingRoomEnabled = true
            val sam = backend.store.audience(talk.talkId, "sam", "Sam")
            backend.project(Question("q0", talk.talkId, "Why Kotlin?", sam.audienceInfoId, "Sam").also { backend.store.questions += it })
        }
        advance(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "Sam" in shown && "Why Kotlin?" in shown)
    }

    /** A talk with a waiting room holds the viewer there, without the tabs' bar, until the trainer lets them in; then its tabs open. */
    @Test
    fun theTrainerLetsTheViewerIn() {
        // The waiting room's endless animation draws a frame only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val (activity, talk) = attend { backend.store.settingsOf(it).waitingRoomEnabled = true }
        assertTrue(activity.waitingRoomScreen!!.isVisible)
        // While the viewer waits the bottom bar is hidden: its tabs open only after admission.
        val navigation = activity.bottomNavigationView
        assertEquals(View.GONE, navigation.visibility)
        backend.admit(backend.store.audiences.single { it.talkId == talk.talkId })
        advance(30) { activity.waitingRoomScreen == null && activity.chatFragment != null }
        assertEquals(View.VISIBLE, navigation.visibility)
        for ((tab, page) in listOf(R.id.navigation_chat_screen to ChatHomeFragment::class.java, R.id.navigation_questions_screen to QuestionHomeFragment::class.java)) {
            navigation.findViewById<View>(tab).performClick()
            advance(5)
            assertTrue(page.isInstance(activity.currentFragment) && activity.currentFragment!!.isVisible)
        }
        // The rejoin after the waiting room refreshes the talk: its presenters, whom the People tab lists.
        @Suppress("UNCHECKED_CAST")
        val presenters = PeopleFragment.TalkPresentersFlow(TalkState.presentersMapFlow as Flow<Map<String, TalkPresenterDetail>>, talk.talkId)
        advance(30) { runBlocking { presenters.first() }.isNotEmpty() }
        assertEquals(listOf("Ada Lovelace"), runBlocking { presenters.first() }.map { it.name })
    }

    /** The trainer sends an admitted viewer back to the waiting room and lets them in again: the screen joins the talk's conference again. */
    @Test
    fun aViewerSentBackIsLetInAgain() {
        ShadowChoreographer.setPaused(true)
        val (activity, talk) = attend { backend.store.settingsOf(it).waitingRoomEnabled = true }
        val viewer = backend.store.audiences.single { it.talkId == talk.talkId }
        val status = activity.viewModel.waitingRoomStatus()
        backend.admit(viewer)
        advance(30) { activity.isLeaveInProgress }
        viewer.status = -4
        backend.push.send(mapOf("action" to "waitingAttendeeUpdated", "talkId" to talk.talkId, "audience" to viewer))
        advance(30) { status.value == JoinRequestStatus.StayInWaitingRoom }
        backend.admit(viewer)
        advance(30) { status.value == JoinRequestStatus.JoinSession }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isLeaveInProgress)
    }

    /** With the system's animations off (animator duration scale 0) the waiting room still opens with its animation. */
    @Test
    fun theWaitingRoomOpensWithAnimationsOff() {
        ShadowChoreographer.setPaused(true)
        Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        val (activity, _) = attend { backend.store.settingsOf(it).waitingRoomEnabled = true }
        advance(5)
        assertTrue(activity.waitingRoomScreen!!.isVisible)
    }

    /** Chats that come while the viewer looks elsewhere mark the chat tab, and the chat page that they came to. */
    @Test
    fun unreadChatsShowABadge() {
        val (activity, talk) = attend { backend.store.chatGroups += ChatGroup("g1", it.talkId, ChatType.Public.apiValue) }
        val chatBadge = { activity.bottomNavigationView.getBadge(R.id.navigation_chat_screen)?.isVisible == true }
        backend.chat(backend.store.chatGroups.first(), backend.store.audience(talk.talkId, "sam", "Sam"), "Hello all")
        advance(30, chatBadge)
        assertTrue(chatBadge())
        // On the chat tab the public page shows them; the trainer's message marks the trainer's page.
        activity.bottomNavigationView.findViewById<View>(R.id.navigation_chat_screen).performClick()
        advance(5)
        val tabs = activity.chatFragment!!.requireView().findViewById<TabLayout>(R.id.chat_tab_layout)
        backend.chat(backend.store.chatGroups.last(), backend.store.audience(talk.talkId, "ada", "Ada Lovelace"), "Welcome")
        advance(30) { tabs.getTabAt(1)!!.badge?.isVisible == true }
        assertEquals(listOf(false, true, false), listOf(tabs.getTabAt(0)!!.badge!!.isVisible, tabs.getTabAt(1)!!.badge!!.isVisible, chatBadge()))
    }

    /**
     * Other attendees' questions come in on the questions tab as a banner of new questions,
     * which opens them; back on the tab the questions are listed (the empty text gone) and the
     * trainer's answer shows under one, with other attendees' votes, until the trainer deletes it.
     * The toolbar sorts them most voted first, that entry alone ticked.
     */
    @Test
    fun questionsAndAnswersComeIn() {
        val (activity, talk) = attend()
        activity.bottomNavigationView.findViewById<View>(R.id.navigation_questions_screen).performClick()
        advance(5)
        val tab = (activity.currentFragment as QuestionHomeFragment).requireView()
        val question = backend.ask(backend.store.audience(talk.talkId, "sam", "Sam"), "What is a lambda?")
        advance(30) { tab.findViewById<View>(R.id.new_questions_notication_layout).isShown }
        val other = backend.ask(backend.store.audience(talk.talkId, "kim", "Kim"), "What is a closure?")
        advance(30) { tab.findViewById<TextView>(R.id.new_questions_notication).text.startsWith("2") }
        tab.findViewById<View>(R.id.new_questions_notication).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewQuestionsListActivity::class.java.name, started.intent.component?.className)
        assertTrue(!tab.findViewById<View>(R.id.new_questions_notication_layout).isShown)
        // The new questions' screen lists them; closing it marks them seen, and the tab lists them, latest first.
        val newQuestions = Robolectric.buildActivity(NewQuestionsListActivity::class.java, started.intent).setup().get()
        advance(5)
        assertTrue(texts(newQuestions.window.decorView).toString(), "What is a lambda?" in texts(newQuestions.window.decorView))
        newQuestions.findViewById<View>(R.id.close_btn).performClick()
        shadowOf(activity).receiveResult(started.intent, shadowOf(newQuestions).resultCode, null)
        advance(5)
        val list = tab.findViewById<ListView>(android.R.id.list)
        val listed = { rows(list).map { it.findViewById<TextView>(R.id.conversation_msg_text).text.toString() } }
        assertEquals(listOf("What is a closure?", "What is a lambda?"), listed())
        assertTrue(!tab.findViewById<View>(R.id.no_questions_text).isShown)
        // Other attendees upvote them: two votes for the lambda, one for the closure.
        for ((voted, voter) in listOf(question to "kim", question to "lee", other to "sam")) (java.net.URL("${backend.url}/api/v1/votes.json").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("audienceId", backend.store.audience(talk.talkId, voter, voter).audienceTalkMappingId)
            outputStream.write("""{"vote": {"talkId": "${talk.talkId}", "resourceId": "${voted.audienceQaSessionId}", "vote": 1}}""".toByteArray())
            assertEquals(200, responseCode)
        }
        // The open list counts them.
        val counts = { rows(list).map { it.findViewById<TextView>(R.id.upvote_count_text).text.toString() } }
        advance(10) { counts() == listOf("1", "2") }
        assertEquals(listOf("1", "2"), counts())

        // The trainer's answer shows with its question and the votes.
        val answer = backend.answer(question, "A function value", "Ada Lovelace")
        advance(30) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "What is a lambda?" in shown && "Ada Lovelace: A function value" in shown)
        assertEquals("2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.question_votes).text.toString())
        // Closed, the list shows it replied; once the trainer deletes the answer, it no longer does.
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val replied = { rows(list)[1].findViewById<View>(R.id.replied_text).isShown }
        advance(30, replied)
        assertTrue(replied())
        backend.deleteAnswer(answer)
        advance(30) { !replied() }
        assertTrue(!replied() && !rows(list)[1].findViewById<View>(R.id.question_sent_message_item_answer_layout).isShown)

        // The toolbar's sort puts the most voted first.
        assertTrue(activity.toolbar.menu.performIdentifierAction(R.id.action_sort_questions_vote, 0))
        advance(5) { listed().first() == "What is a lambda?" }
        assertEquals(listOf("What is a lambda?", "What is a closure?"), listed())
        val sorts = listOf(R.id.action_sort_questions_time, R.id.action_sort_questions_vote).map { activity.toolbar.menu.findItem(it).isChecked }
        assertEquals(listOf(false, true), sorts)
    }

    /** Questions asked while the Presentation tab shows are listed on opening the questions tab, and no longer counted as new. */
    @Test
    fun questionsAskedElsewhereAreListedNotNew() {
        val (activity, talk) = attend()
        backend.ask(backend.store.audience(talk.talkId, "sam", "Sam"), "What is a lambda?")
        backend.ask(backend.store.audience(talk.talkId, "kim", "Kim"), "What is a closure?")
        advance(30) { activity.bottomNavigationView.getBadge(R.id.navigation_questions_screen)?.isVisible == true }
        activity.bottomNavigationView.findViewById<View>(R.id.navigation_questions_screen).performClick()
        val tab = (activity.currentFragment as QuestionHomeFragment).requireView()
        val listed = { rows(tab.findViewById<ListView>(android.R.id.list)).map { it.findViewById<TextView>(R.id.conversation_msg_text).text.toString() }.toSet() }
        val note = tab.findViewById<View>(R.id.new_questions_notication_layout)
        advance(30) { tab.isShown && listed().size == 2 && !note.isShown }
        assertEquals(setOf("What is a lambda?", "What is a closure?") to false, listed() to note.isShown)
    }
}
