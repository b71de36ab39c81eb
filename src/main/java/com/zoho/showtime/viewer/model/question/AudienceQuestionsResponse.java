/*
 * Holds audience questions and presenter answers, plus the error and HTTP status code inherited
 * from ViewerResponse.
 */
package com.zoho.showtime.viewer.model.question;

import com.zoho.showtime.viewer.model.ViewerResponse;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;

import java.util.List;

public class AudienceQuestionsResponse extends ViewerResponse {

    public List<AudienceQuestion> audienceQuestions;
    public List<PresenterAnswer> presenterAnswers;
}
