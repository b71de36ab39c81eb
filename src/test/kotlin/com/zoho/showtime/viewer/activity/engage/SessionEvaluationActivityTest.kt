package com.zoho.showtime.viewer.activity.engage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup
import com.zoho.showtime.viewer.activity.ScreenTestSetup.await
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.handouts.AfterSessionHandoutsActivity
import com.zoho.showtime.viewer.room.ViewerDataBase
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.view.custom.StarRatingView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import stubs.server.FormData
import stubs.server.Session
import stubs.server.Talk
import stubs.server.endTalk
import stubs.server.settingsOf
import stubs.server.addEvaluationForm
import unnamed.RetrofitClientProvider
import unnamed.TalkResourceEntity
import unnamed.ThemeAttrResolver
import unnamed.ViewerSessionManager
import unnamed.findChildOfType

@RunWith(RobolectricTestRunner::class)
class SessionEvaluationActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = ScreenTestSetup.start(app)

    /** The talk's screen, which closes before the backend stops (left open, it would follow the next test's talk). */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.shutdown()
    }

    /** The evaluation as the session's end opens it (SessionHelper.gotoEvaluationScreen), once its form shows. */
    private fun open(): Pair<SessionEvaluationActivity, FormData> {
        val session = backend.store.addSession("Kotlin basics", startsIn = -7_200_000L)
        val talk = backend.store.addTalk(session)
        val form = backend.addEvaluationForm(talk, "How was the session?", "Comments")
        // The attendee was in the session: the app holds its running talk and its stored details.
        val api = RetrofitClientProvider.getEndPointService()
        val info = runBlocking { api.getAudiencePresenterInfo(ApiUrls.INSTANCE.versionPrefix, talk.talkId, null) }
        TalkDetails.saveAudiencePresenterInfo(info)
        val details = runBlocking { api.getSessionDetails(ApiUrls.INSTANCE.versionPrefix, session.sessionId, talk.talkId, null, null) }
        details.audience = info.audiences[0]
        ViewerSessionManager.INSTANCE.saveRegisteredTalk(details, session.zaid, session.sessionId, talk.talkId, true)

        val intent = Intent(app, SessionEvaluationActivity::class.java)
            .putExtra("zaid_intent", session.zaid).putExtra("session_id", session.sessionId).putExtra("talk_id", talk.talkId)
            .putExtra("navigate_post_feedback_intent", false)
        val activity = Robolectric.buildActivity(SessionEvaluationActivity::class.java, intent).setup().get()
        await { activity.registrationLayout.childCount == 2 }
        return activity to form
    }

    /** The screen of a running talk of a new session, attended as the join opens it, after [before] set the talk up. */
    private fun attend(before: (Talk) -> Unit): Triple<PresentationHomeActivity, Session, Talk> {
        val session = backend.store.addSession("Kotlin basics")
        val talk = backend.store.addTalk(session, running = true).also(before)
        backend.store.addPresenter(talk, "Ada Lovelace")
        return Triple(ScreenTestSetup.attendLiveTalk(app, backend, session).also { screen = it }.get(), session, talk)
    }

    /** The screen that [screen] opens as the talk is left. */
    private fun <A : Activity> leftFor(screen: PresentationHomeActivity, type: Class<A>): A {
        ScreenTestSetup.advance(50) { shadowOf(screen).peekNextStartedActivity() != null }
        return ScreenTestSetup.next(screen, type)
    }

    /**
     * The trainer ends a talk with an evaluation: its form opens; the evaluation's link, opened afterwards as the
     * launcher opens a link, shows the form as well.
     */
    @Test
    fun theEvaluationOpensAsTheTalkEndsAndFromItsLinkAfterwards() {
        val (screen, session, talk) = attend { backend.addEvaluationForm(it, "How was the session?", "Comments") }
        backend.endTalk(talk)
        val onEnd = leftFor(screen, SessionEvaluationActivity::class.java)
        assertEquals(2, await { onEnd.registrationLayout.childCount.takeIf { it == 2 } })

        val audience = backend.store.audiences.single()
        val link = "${backend.url}/session#/${session.zaid}/${session.sessionId}/evaluation?talkId=${talk.talkId}&audienceId=${audience.encryptedAudienceTalkMappingId}"
        val join = Robolectric.buildActivity(JoinSessionActivity::class.java, Intent(app, JoinSessionActivity::class.java).putExtra("session_url", link)).setup().get()
        val fromLink = ScreenTestSetup.next(join, SessionEvaluationActivity::class.java)
        assertEquals(2, await { fromLink.registrationLayout.childCount.takeIf { it == 2 } })
    }

    /** A talk that asks its audience on exit and has no evaluation form: leaving it opens the rating, which the backend keeps. */
    @Test
    fun leavingATalkWithoutAFormRatesIt() {
        val (feedback, _, talk) = exitToRating()

        feedback.ratingBar.rating = 4f
        feedback.suggestionsEdit.text = "Clear and short"
        shadowOf(feedback).clickMenuItem(R.id.action_send)
        await { feedback.isFinishing }
        assertEquals(listOf(Triple(talk.talkId, 4, "Clear and short")), backend.store.materials.ratings.map { Triple(it.talkId, it.rating, it.feedback) })
        assertTrue(feedback.isFinishing)
    }

    /** The rating's words reach the backend as typed, a plus sign and an equals sign included. */
    @Test
    fun aRatingKeepsItsWordsWhole() {
        val (feedback, _, _) = exitToRating()
        feedback.ratingBar.rating = 5f
        feedback.suggestionsEdit.setText("C++ = 2 hours")
        shadowOf(feedback).clickMenuItem(R.id.action_send)
        await { feedback.isFinishing }
        assertEquals(listOf("C++ = 2 hours"), backend.store.materials.ratings.map { it.feedback })
    }

    /**
     * A rating that the backend answers only after the screen's 5 s wait: the screen has left by then (to the
     * talk's handouts), and the late reply does not leave a second time.
     */
    @Test
    fun aLateRatingReplyLeavesTheScreenOnce() {
        val (feedback, session, talk) = exitToRating()
        // The talk has a handout shown after it, so leaving the rating opens the handouts.
        runBlocking {
            ViewerDataBase.getInstance().getTalkResourceDao().insert(TalkResourceEntity("h1", "m1", 1, talk.talkId, session.sessionId,
                "h1", null, 1, null, null, "Slides", "pdf", "AFTER_SESSION"))
        }
        // The request is held until the 5 s have passed on the screen's clock.
        val held = ArrayList<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor { held += it }
        feedback.ratingBar.rating = 4f
        shadowOf(feedback).clickMenuItem(R.id.action_send)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(AfterSessionHandoutsActivity::class.java.name, shadowOf(feedback).nextStartedActivity?.component?.className)

        Thread(held.single()).start()
        await { backend.store.materials.ratings.isNotEmpty() }
        ScreenTestSetup.advance(5)
        assertEquals(null, shadowOf(feedback).nextStartedActivity)
    }

    /** A talk that asks its audience on exit and has no evaluation form, left from its screen: the rating opens. */
    private fun exitToRating(): Triple<FeedbackActivity, Session, Talk> {
        val (screen, session, talk) = attend { backend.store.settingsOf(it).showEvaluationOnSessionExit = true }
        shadowOf(screen).clickMenuItem(R.id.menu_action_exit_presentation)
        ScreenTestSetup.advance(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return Triple(leftFor(screen, FeedbackActivity::class.java), session, talk)
    }

    private fun rating(activity: SessionEvaluationActivity) = activity.registrationLayout.getChildAt(0) as ViewGroup

    private fun comment(activity: SessionEvaluationActivity) =
        (activity.registrationLayout.getChildAt(1) as ViewGroup).findChildOfType(TextInputLayout::class.java)!!

    @Test
    fun ratingAndCommentAreSentToTheSessionsEvaluation() {
        ViewerSessionManager.INSTANCE.saveColorScheme(4) // pink, picked in settings
        val (activity, form) = open()
        assertEquals(0xFFC2185B.toInt(), ThemeAttrResolver.resolveAttr(androidx.appcompat.R.attr.colorAccent, activity))
        assertEquals("How was the session? *", rating(activity).findViewById<TextView>(R.id.star_rating_question).text.toString())

        rating(activity).findChildOfType(StarRatingView::class.java)!!.setRating(4f)
        comment(activity).editText!!.setText("  Clear and short ")
        shadowOf(activity).clickMenuItem(R.id.action_submit)
        await { form.answers.size == 2 && ShadowToast.getTextOfLatestToast() != null }

        assertEquals(listOf("4", "Clear and short"), form.answers.map { it.answer })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.evaluation_form_submitted_succesfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMandatoryRatingLeftOutKeepsTheFormAndSendsNothing() {
        val (activity, form) = open()
        comment(activity).editText!!.setText("No stars")
        shadowOf(activity).clickMenuItem(R.id.action_submit)
        // Gives a send that should not happen its time to reach the backend.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val stars = rating(activity).findChildOfType(StarRatingView::class.java)!!
        assertEquals(activity.getString(R.string.rating_field_mandatory_error), stars.errorText.toString())
        assertTrue(form.answers.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}
