/*
 * Robolectric tests of the questions tab and its ask screen, driven against a backend whose store
 * each test seeds and then inspects. A test fills the store with questions, votes or answers,
 * joins the running talk, and opens the fragment or the ask activity. It clicks views, calls
 * idle() so the queued work finishes, and checks both the list rows and the store. Every test gets
 * its own backend and talk from the field initializers, and the @After method stops that backend.
 */
package com.zoho.showtime.viewer.modules.home.question

import org.junit.Assert.assertFalse
import com.google.android.material.textfield.TextInputLayout
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Question
import stubs.server.Vote
import stubs.server.answer
import unnamed.LiveTalkSetup
import unnamed.LiveTalkSetup.idle
import unnamed.LiveTalkSetup.joinRunningTalk
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows

@RunWith(RobolectricTestRunner::class)
class QuestionHomeFragmentTest {
    /**
     * JUnit makes a fresh instance for each test, so these three fields give each test its own
     * backend and running talk.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = LiveTalkSetup.start(app)
    private val talk = LiveTalkSetup.runningTalk(backend)

    /**
     * Runs after every test, whether it passed or failed, and stops the backend started in the
     * field initializer.
     */
    @After
    fun stop() = LiveTalkSetup.stop(backend)

    @Test
    fun upvoteAQuestionAndAskOne() {
        // Registers Sam as audience of the talk; the question below names Sam's audienceInfoId as
        // its asker.
        val sam = backend.store.audience(talk.talkId, "sam", "Sam")
        val samsQuestion = Question("q1", talk.talkId, "What is a lambda?", sam.audienceInfoId, "Sam")
        backend.store.questions += samsQuestion
        // Kim upvoted it before the viewer came in.
        backend.store.votes += Vote("v0", "q1", talk.talkId, 1, backend.store.audience(talk.talkId, "kim", "Kim").audienceTalkMappingId)
        // The talk is joined only after the store is seeded, so the screen loads the existing
        // question and Kim's vote.
        joinRunningTalk(app, talk.talkId)

        // The questions tab as the home screen adds it.
        val fragment = LiveTalkSetup.open(QuestionHomeFragment().apply { arguments = bundleOf("questions_arguments_talk_id" to talk.talkId) })
        val list = fragment.requireView().findViewById<ListView>(android.R.id.list)
        // Each row's label joins the asker name and the message, so exactly one row, Sam's
        // question, is expected.
        assertEquals(listOf("Sam: What is a lambda?"), rows(list).map { text(it, R.id.audience_name_text) + ": " + text(it, R.id.conversation_msg_text) })
        // The count of 1 comes from Kim's vote alone.
        assertEquals("1", text(rows(list)[0], R.id.upvote_count_text))

        // Upvote Sam's question: the backend keeps the vote, the row counts it.
        rows(list)[0].findViewById<View>(R.id.upvote_layout).performClick()
        idle()
        // Two vote records on q1, each of value 1: Kim's and the viewer's. The row shows 1 + 1 =
        // 2.
        assertEquals(listOf("q1" to 1, "q1" to 1), backend.store.votes.map { it.resourceId to it.vote })
        assertEquals("2", text(rows(list)[0], R.id.upvote_count_text))

        // Ask a question through the ask screen that the button opens.
        val activity = fragment.requireActivity()
        // The button starts the ask screen for a result. Robolectric only records that start, so
        // the test builds the activity itself from the recorded intent.
        fragment.requireView().findViewById<View>(R.id.questionAddFab).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AskQuestionActivity::class.java.name, started.intent.component?.className)
        val ask = Robolectric.buildActivity(AskQuestionActivity::class.java, started.intent).setup().get()
        idle()
        // The ask form lives in a dialog fragment that is looked up by its tag.
        val dialog = ask.supportFragmentManager.findFragmentByTag("AskQuestionDialog") as DialogFragment
        // On a first ask the form also takes a name.
        dialog.requireView().findViewById<EditText>(R.id.ask_question_name_input).setText("Anouk")
        dialog.requireView().findViewById<EditText>(R.id.ask_question_input).setText("How do coroutines cancel?")
        dialog.requireView().findViewById<View>(R.id.ask_question_ask).performClick()
        idle()
        // The new question is appended after Sam's existing one.
        assertEquals(listOf("What is a lambda?", "How do coroutines cancel?"), backend.store.questions.map { it.askedQuestion })
        assertTrue(ask.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)

        // The result is delivered by hand because Robolectric does not route it back on its own.
        // The rows are compared as a set, so their order is not checked.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(setOf("What is a lambda?", "How do coroutines cancel?"), rows(list).map { text(it, R.id.conversation_msg_text) }.toSet())

        // The accepted name is kept: the next ask screen does not ask for it, its question goes under Anouk.
        val next = Robolectric.buildActivity(AskQuestionActivity::class.java, started.intent).setup()
        idle()
        val nextDialog = (next.get().supportFragmentManager.findFragmentByTag("AskQuestionDialog") as DialogFragment).requireView()
        // After the first accepted name, the name field is no longer shown.
        assertFalse(nextDialog.findViewById<View>(R.id.ask_question_name_input).isShown)
        nextDialog.findViewById<EditText>(R.id.ask_question_input).setText("And flows?")
        nextDialog.findViewById<View>(R.id.ask_question_ask).performClick()
        idle()
        // drop(1) skips Sam's question, so the two asked questions both carry the name Anouk.
        assertEquals(listOf("Anouk", "Anouk"), backend.store.questions.drop(1).map { it.audienceName })
        next.pause().stop().destroy()
    }

    @Test
    fun theFilterSeparatesAnsweredFromUnansweredQuestions() {
        val sam = backend.store.audience(talk.talkId, "sam", "Sam")
        val answered = Question("q1", talk.talkId, "What is a lambda?", sam.audienceInfoId, "Sam")
        backend.store.questions += answered
        backend.store.questions += Question("q2", talk.talkId, "Is Java older?", sam.audienceInfoId, "Sam")
        // Stores Pat's answer to q1, so q1 counts as answered and q2 stays unanswered.
        backend.answer(answered, "A function value", "Pat")
        joinRunningTalk(app, talk.talkId)
        val fragment = LiveTalkSetup.open(QuestionHomeFragment().apply { arguments = bundleOf("questions_arguments_talk_id" to talk.talkId) })
        val list = fragment.requireView().findViewById<ListView>(android.R.id.list)
        // The filter's entries: all, mine, answered, unanswered.
        fragment.spinner.setSelection(2)
        idle()
        val row = rows(list).single()
        assertEquals("What is a lambda?", text(row, R.id.conversation_msg_text))
        assertEquals("A function value", text(row, R.id.question_answer_list_item_trtv_reply_text))
        // Index 3 is the unanswered entry, which leaves only q2.
        fragment.spinner.setSelection(3)
        idle()
        assertEquals(listOf("Is Java older?"), rows(list).map { text(it, R.id.conversation_msg_text) })
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun theAskScreenRefusesABlankOrOverlongQuestion() {
        joinRunningTalk(app, talk.talkId)
        // Built with the default intent, with no extras, after the talk is joined.
        val ask = Robolectric.buildActivity(AskQuestionActivity::class.java).setup().get()
        idle()
        val dialog = (ask.supportFragmentManager.findFragmentByTag("AskQuestionDialog") as DialogFragment).requireView()
        val field = dialog.findViewById<TextInputLayout>(R.id.ask_question_input_layout)
        // 250 characters is the limit; a blank question asks for one.
        for ((question, error) in listOf("   " to R.string.type_question, "x".repeat(251) to R.string.text_field_content_exceeded_error)) {
            dialog.findViewById<EditText>(R.id.ask_question_input).setText(question)
            dialog.findViewById<View>(R.id.ask_question_ask).performClick()
            idle()
            // The error is set on the input's layout, not on the EditText itself.
            assertEquals(app.getString(error), field.error)
        }
        // Neither attempt saved a question, and the screen stays open.
        assertEquals(emptyList<Question>(), backend.store.questions.toList())
        assertFalse(ask.isFinishing)
    }

    @Test
    fun theAskScreenRefusesANameStartingWithAnUnderscore() {
        joinRunningTalk(app, talk.talkId)
        val ask = Robolectric.buildActivity(AskQuestionActivity::class.java).setup().get()
        idle()
        val dialog = (ask.supportFragmentManager.findFragmentByTag("AskQuestionDialog") as DialogFragment).requireView()
        // Only the name breaks a rule here, because the question text is valid.
        dialog.findViewById<EditText>(R.id.ask_question_name_input).setText("_anouk")
        dialog.findViewById<EditText>(R.id.ask_question_input).setText("How do coroutines cancel?")
        dialog.findViewById<View>(R.id.ask_question_ask).performClick()
        idle()
        // The error appears on the name's layout.
        assertEquals(app.getString(R.string.join_by_user_name_start_error), dialog.findViewById<TextInputLayout>(R.id.ask_question_name_layout).error)
        assertEquals(emptyList<Question>(), backend.store.questions.toList())
        assertFalse(ask.isFinishing)
    }
}
