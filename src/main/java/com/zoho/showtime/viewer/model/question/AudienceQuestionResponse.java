/*
 * Wraps a single AudienceQuestion; toString embeds the question's own toString, or null.
 */
package com.zoho.showtime.viewer.model.question;

public class AudienceQuestionResponse {

    public AudienceQuestion audienceQuestion;

    @Override
    public String toString() {
        return "AudienceQuestionResponse[audienceQuestion = " + audienceQuestion + "]";
    }
}
