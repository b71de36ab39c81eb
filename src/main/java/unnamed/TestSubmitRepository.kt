package unnamed

import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload
import com.zoho.showtime.viewer.model.evaluation.Form
import com.zoho.showtime.viewer.model.test.TestSubmitResponse
import java.util.concurrent.CancellationException

/** Sends a test attempt's answers to the server (the test form's fieldAnswers.json). */
object TestSubmitRepository {

    /**
     * Posts the answers of [answers] for the form [formId] of the talk; the server answers with the
     * graded attempt. A failed call is a failed result; cancellation is passed on.
     */
    suspend fun submitForm(talkId: String, formId: String, answers: AnswerStore, attemptId: String?): Result<TestSubmitResponse> {
        val payload = FieldAnswersPayload(
            FieldAnswersPayload.Form(Form.FORM_TYPE_TEST, ViewerSessionManager.INSTANCE.audienceTalkMappingId, answers.toPayload(attemptId), attemptId)
        )
        return try {
            Result.success(
                RetrofitClientProvider.getEndPointService()
                    .submitTestAnswers(talkId = talkId, formId = formId, contentBody = GsonHolder.toJson(payload).stringToJsonBody())
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
