/*
 * Handles the reply to a question-votes request. A valid reply stores the audience votes and marks
 * the viewer session for re-sorting. Success and error alike then refresh the fragment if it is
 * attached and show its content layout.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.question.QuestionVotesResponse;
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment;

public final class QuestionVotesCallback implements RequestExecutor.Callback {

    public final QuestionHomeFragment fragment;

    public QuestionVotesCallback(QuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        QuestionVotesResponse questionVotesResponse = (QuestionVotesResponse) obj;
        // Votes are saved only when the response is non-null, reports code 200 and has a votes
        // list; any other reply still falls through to the refresh below.
        if (questionVotesResponse != null && questionVotesResponse.getResponseCode() == 200 && questionVotesResponse.votes != null) {
            QuestionDatabase.getInstance().saveAudienceVotes(questionVotesResponse.votes);
            ViewerSessionManager.INSTANCE.sortPending = true;
        }
        QuestionHomeFragment.refreshIfAttached(this.fragment);
        this.fragment.showContentLayout();
    }

    @Override
    public final void onError(String errorCode, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        QuestionHomeFragment.refreshIfAttached(this.fragment);
        this.fragment.showContentLayout();
    }
}
