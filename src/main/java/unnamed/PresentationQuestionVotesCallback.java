/*
 * Handles the result of a question-votes request. On a 200 response with votes it saves them and
 * sets the shared sortPending flag; on an error it posts the mapped error. In every case it then
 * asks the view model to load the pending audience question.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.question.QuestionVotesResponse;

public final class PresentationQuestionVotesCallback implements RequestExecutor.Callback {

    public final PresentationViewModel presenter;

    @Override
    public final void onSuccess(final Object o) {
        final QuestionVotesResponse questionVotesResponse = (QuestionVotesResponse) o;
        // A null response, any other code, or null votes skips the save but still reaches the
        // reload below.
        if (questionVotesResponse != null && questionVotesResponse.getResponseCode() == 200) {
            if (questionVotesResponse.votes != null) {
                QuestionDatabase.getInstance().saveAudienceVotes(questionVotesResponse.votes);
                ViewerSessionManager.INSTANCE.sortPending = true;
            }
        }
        PresentationViewModel.loadPendingAudienceQuestion(this.presenter);
    }

    @Override
    public final void onError(final String s, final String s2) {
        Intrinsics.checkNotNullParameter(s, "errorCode");
        Intrinsics.checkNotNullParameter(s2, "errorMessage");
        this.presenter.errorEvent.postValue(ErrorResponse.getErrorResponse(s));
        PresentationViewModel.loadPendingAudienceQuestion(this.presenter);
    }

    public PresentationQuestionVotesCallback(final PresentationViewModel presenter) {
        super();
        this.presenter = presenter;
    }
}
