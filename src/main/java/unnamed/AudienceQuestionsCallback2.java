/*
 * Handles the result of an audience-questions request for one room. A response with code 200 has
 * its asked questions and presenter answers pushed into the shared QuestionsRepository, and an
 * error posts an ErrorResponse built from the error code. After either outcome the view model's
 * loading for that room is finished.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.question.AudienceQuestionsResponse;

public final class AudienceQuestionsCallback2 implements RequestExecutor.Callback
{

    public final AudienceQuestionsViewModel viewModel;

    public final String roomId;

    public AudienceQuestionsCallback2(AudienceQuestionsViewModel viewModel, String s)
    {
        this.viewModel = viewModel;
        roomId = s;
    }

    @Override
    public final void onError(String errorCode, String errorMessage)
    {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        viewModel.errorEvent.postValue(ErrorResponse.getErrorResponse(errorCode));
        // finishLoading is also called on success, including a null or non-200 response, so
        // loading for the room is cleared on every path.
        AudienceQuestionsViewModel.finishLoading(viewModel, roomId);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        AudienceQuestionsResponse response = (AudienceQuestionsResponse) obj;
        if (response != null && response.getResponseCode() == 200)
        {
            QuestionsRepository.getInstance().postAskedQuestions(response.audienceQuestions);
            QuestionsRepository.getInstance().postPresenterAnswers(response.presenterAnswers);
        }
        AudienceQuestionsViewModel.finishLoading(viewModel, roomId);
    }
}
