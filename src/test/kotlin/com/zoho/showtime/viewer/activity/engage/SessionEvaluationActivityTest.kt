package com.zoho.showtime.viewer.activity.engage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.view.custom.StarRatingView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.AppSetup
import stubs.server.addEvaluationForm
import unnamed.RetrofitClientProvider
import unnamed.ViewerSessionManager
import unnamed.findChildOfType

@RunWith(RobolectricTestRunner::class)
class SessionEvaluationActivityTest {
    @Test
    fun ratingAndCommentAreSentToTheSessionsEvaluation() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = AppSetup.start(app)
        // The in-app update check needs the analytics modules started, which nothing does yet (analytics, job 23).
        app.unregisterActivityLifecycleCallbacks(unnamed.AppGlobals.activityLifecycleListener)
        try {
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
            val controller = Robolectric.buildActivity(SessionEvaluationActivity::class.java, intent).setup()
            val activity = controller.get()
            idle { activity.registrationLayout.childCount == 2 }
            val rating = activity.registrationLayout.getChildAt(0) as ViewGroup
            assertEquals("How was the session? *", rating.findViewById<TextView>(R.id.star_rating_question).text.toString())

            rating.findChildOfType(StarRatingView::class.java)!!.setRating(4f)
            val comment = (activity.registrationLayout.getChildAt(1) as ViewGroup).findChildOfType(TextInputLayout::class.java)!!
            comment.editText!!.setText("  Clear and short ")
            shadowOf(activity).clickMenuItem(R.id.action_submit)
            idle { form.answers.size == 2 }

            assertEquals(listOf("4", "Clear and short"), form.answers.map { it.answer })
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(activity.getString(R.string.evaluation_form_submitted_succesfully), ShadowToast.getTextOfLatestToast())
        } finally {
            backend.shutdown()
        }
    }

    private fun idle(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
