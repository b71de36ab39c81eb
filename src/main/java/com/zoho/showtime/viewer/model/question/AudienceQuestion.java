package com.zoho.showtime.viewer.model.question;

/**
 * A question asked by an audience member. presentorAction is the presenter's state for it: 0 none,
 * 1 answered, 2 projected, 3 projection closed. The flags below the server fields are kept locally.
 */
public class AudienceQuestion {

    public String id;
    public String audienceQaSessionId;
    public String talkId;
    public String slideId;
    public String askedQuestion;
    public String audienceInfoId;
    public String audienceName;
    public String audienceImageUrl;
    public String formattedTime;
    public long createdTime;
    public long time;
    public int presentorAction;

    /**
     * Time of the push message that brought the question, 0 when it came otherwise.
     */
    public long pexTime;
    public boolean viewerSeen;
    public boolean alreadyProjected;
    public boolean isNew;
    public boolean isQuestionNavigated;

    @Override
    public String toString() {
        return "AudienceQuestion[audienceQaSessionId = " + audienceQaSessionId + ", presentorAction = " + presentorAction
                + ", askedQuestion = " + askedQuestion + "]";
    }
}
