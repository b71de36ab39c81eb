package unnamed;

import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.question.AudienceQuestionsResponse;
import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * The talk's questions for the presentation screen (PresentationViewModel.requestPresentation):
 * they and the trainers' answers are stored, then the votes are fetched
 * (PresentationQuestionVotesCallback), which ends by posting the question the trainer shows. A
 * failure posts its error and still posts the stored question.
 */
public final class PresentationResponseCallback implements RequestExecutor.Callback {
    public final PresentationViewModel viewModel;
    public final String talkId;

    public PresentationResponseCallback(PresentationViewModel viewModel, String talkId) {
        this.viewModel = viewModel;
        this.talkId = talkId;
    }

    @Override
    public final void onSuccess(Object data) {
        AudienceQuestionsResponse response = (AudienceQuestionsResponse) data;
        if (response != null) {
            QuestionDatabase.getInstance().postAskedQuestions(response.audienceQuestions);
            QuestionDatabase.getInstance().postPresenterAnswers(response.presenterAnswers);
        }
        RequestExecutor.getInstance().execute(new PresentationQuestionVotesCallback(viewModel),
                RetrofitClientProvider.getEndPointService().fetchQuestionVotes(ApiUrls.INSTANCE.getVersionPrefix(), talkId));
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        viewModel.errorEvent.postValue(ErrorResponse.getErrorResponse(errorCode));
        PresentationViewModel.loadPendingAudienceQuestion(viewModel);
    }
}
