/*
 * Sets up the stored audience identity for a session's evaluation screen and reloads the session
 * details off the main thread. It then either fetches the evaluation form or builds an error
 * response that explains why the form can't be shown. EvaluationFormLoader runs the activity's
 * populateEvaluationForm, and getEvaluationFormDetails narrows the loose result of
 * loadEvaluationForm to an ErrorResponse.
 */
package unnamed

import android.content.Context
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity
import com.zoho.showtime.viewer.model.Audience
import com.zoho.showtime.viewer.model.ErrorResponse
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ViewerSessionManager.INSTANCE as AppDatabase

/**
 * Returns null if no member id is found or the details load yields nothing. Otherwise it returns
 * an ErrorResponse for a deleted, unauthorised or blocked session, or whatever getEvaluationForm
 * or the exception's getErrorResponse produces.
 */
suspend fun SessionEvaluationActivity.loadEvaluationForm(): Any? {
    var errorResponse: Any? = null
    if (navigatePostFeedback) {
        AppDatabase.saveAudienceId(audienceId)
        AppDatabase.saveZaid(zaid)
    } else {
        val audienceEncryptedSessionMemberId =
            if (TalkDetails.isBreakoutSession()) {
                TalkDetails.parentAudienceEncryptedSessionMemberId
            } else {
                TalkDetails.audiencePresenterInfo?.audiences?.let {
                    it.firstOrNull(
                    )?.encryptedSessionMemberId
                } ?: return null
            }
        AppDatabase.saveAudienceId(audienceEncryptedSessionMemberId)
    }

    // A null result returns errorResponse, which is still null at this point.
    val sessionDetailsResponse = withContext(Dispatchers.IO) {
        TalkDetailsLoader(this@loadEvaluationForm).load()
    } ?: return errorResponse
    // A missing deletion time counts as 0, so only a positive timestamp marks the session as
    // deleted.
    if ((sessionDetailsResponse.session?.deletedTime ?: 0L) > 0L) {
        return ErrorResponse.getErrorResponse(ErrorResponse.Codes.INVALID_SESSION)
    }
    val audienceDetails = sessionDetailsResponse.audience
    if (audienceDetails == null) {
        errorResponse =
            ErrorResponse.getErrorResponse(ErrorResponse.Codes.UNAUTHORISED_ACCESS)
    } else if (!Audience.validAudience(audienceDetails)) {
        errorResponse =
            ErrorResponse.getErrorResponse(ErrorResponse.Codes.BLOCKED_BY_PRESENTER_DURING_SESSION)
    } else {
        AppDatabase.saveAudienceId(audienceDetails.audienceId)
        val audienceTalkMappingId = audienceDetails.audienceTalkMappingId
        DebugFlags.log(
            ViewerSessionManager.TAG,
            "saveAudienceTalkMappingId() called with: audienceTalkMappingId = [$audienceTalkMappingId]"
        )
        DebugFlags.trace()
        // The mapping id, session and talk are saved before the form request, so they stay set
        // even if that request fails.
        AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).edit()
            .putString("audienceTalkMappingId", audienceTalkMappingId).apply()
        TalkDetails.setSession(sessionDetailsResponse.session)
        TalkDetails.setTalk(sessionDetailsResponse.talk)
        errorResponse = try {
            val endPointService = RetrofitClientProvider.getEndPointService()
            val sessionId = sessionHelper.getSessionId()
            endPointService.getEvaluationForm(
                ApiUrls.INSTANCE.versionPrefix,
                sessionId,
                sessionId
            )
        } catch (exception: Exception) {
            // Coroutine cancellation is rethrown so the caller's job stops; any other error
            // becomes a response instead of propagating.
            if (exception is CancellationException) {
                throw exception
            } else {
                exception.getErrorResponse()
            }
        }
    }
    return errorResponse
}

/**
 * The block that the evaluation screen runs once it is created: loads the form and lays out its
 * fields, or shows why it can't.
 */
class EvaluationFormLoader(
    private val activity: SessionEvaluationActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only adapts the activity call to the suspend-lambda type; the scope argument is not passed
     * on.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.populateEvaluationForm()

    companion object {
        /**
         * The evaluation form, or the error response that tells why it can't be shown (an empty
         * one when the session's audience can't be found).
         */
        suspend fun getEvaluationFormDetails(activity: SessionEvaluationActivity): ErrorResponse =
            activity.loadEvaluationForm() as? ErrorResponse ?: ErrorResponse()
    }
}
