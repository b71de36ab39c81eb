/*
 * Sends the answers from a session evaluation form. It builds a form payload from the session
 * manager's mapping id and the given answers, serializes it with Gson into a request body, and
 * calls the endpoint. On success it sets RESULT_OK and shows a toast. On failure it turns the
 * exception into an error response for the activity. The class is itself a suspend function of
 * CoroutineScope, so it can be launched directly, and invoke ignores the scope.
 */
package unnamed

import android.app.Activity
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity
import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload
import com.zoho.showtime.viewer.model.test.TestSubmitResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.RetrofitClientProvider.getEndPointService

public class SessionEvaluationSubmitter(private val pendingActivity: List<FieldAnswersPayload.Form.Answer>, private val evaluationActivity: SessionEvaluationActivity, private val sessionId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** The block that the evaluation screen launches to send the answers. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    public suspend fun submit() {
        ViewerSessionManager.INSTANCE.audienceTalkMappingId.let {
            FieldAnswersPayload.Form(2, it, pendingActivity, null)
        }.let {
            FieldAnswersPayload(it)
        }.let { sessionEvaluatonPayload ->
            val fieldAnswers = GsonHolder.toJson(sessionEvaluatonPayload).stringToJsonBody()
            // Both outcomes are wrapped in Result, so a single branch below decides between the
            // success and error paths.
            val sessionEvaluatorResult: Result<TestSubmitResponse> = try {
                Result.success(
                    getEndPointService().submitEvaluatorFormAnswers(
                        sessionId = evaluationActivity.sessionId,
                        scheduleSessionId = sessionId,
                        fieldAnswers = fieldAnswers
                    )
                )
            } catch (e: Exception) {
                // Cancellation goes on to the caller instead of being reported as a failure
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            if (sessionEvaluatorResult.isSuccess) {
                // Handle success
                evaluationActivity.setResult(Activity.RESULT_OK)
                evaluationActivity.showToast(evaluationActivity.getString(R.string.evaluation_form_submitted_succesfully))
            } else {
                // exceptionOrNull is non-null here, because isSuccess was false.
                toErrorResponse(sessionEvaluatorResult.exceptionOrNull()).let {
                    evaluationActivity.handleErrorResponse(it)
                }
            }
        }
    }
}
