/*
 * Handles the result of an audience questions request for one session. On success it posts the
 * response's asked questions and presenter answers to the QuestionDatabase singleton. It then
 * requests the question votes, whose result goes to a new QuestionVotesCallback on the same
 * fragment. On failure it only makes the fragment show its content layout.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.question.AudienceQuestionsResponse;
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.Objects;

public final class AudienceQuestionsCallback implements RequestExecutor.Callback {

    public final QuestionHomeFragment presenter;
    public final String sessionId;

    public AudienceQuestionsCallback(final QuestionHomeFragment presenter, final String sessionId) {
        this.presenter = presenter;
        this.sessionId = sessionId;
    }

    @Override
    public final void onSuccess(final Object data) {
        final AudienceQuestionsResponse questionsResponse = (AudienceQuestionsResponse) data;
        // A null response skips the database posts, but the votes request below is still sent.
        if (questionsResponse != null) {
            QuestionDatabase.getInstance().postAskedQuestions(questionsResponse.audienceQuestions);
            QuestionDatabase.getInstance().postPresenterAnswers(questionsResponse.presenterAnswers);
        }

        final QuestionHomeFragment fragment = presenter;
        final String id = sessionId;
        final QuestionHomeFragment.Companion companion = QuestionHomeFragment.Companion;
        // Throws NullPointerException before the votes request if the fragment is null.
        Objects.requireNonNull(fragment);
        // Every success chains the votes request for the same talk.
        RequestExecutor.getInstance().execute(new QuestionVotesCallback(fragment),
                RetrofitClientProvider.getEndPointService().fetchQuestionVotes(ApiUrls.INSTANCE.getVersionPrefix(), id));
    }

    @Override
    public final void onFailure(final String errorCode, final String errorMessage) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        final QuestionHomeFragment.Companion companion = QuestionHomeFragment.Companion;
        presenter.showContentLayout();
    }
}
