/*
 * Plain data holder for an answer to an audience question, filled field by field from JSON, where
 * Gson's SerializedName renames two fields. After parsing, populateMissingValues copies the
 * server's fields into the ones the rest of the model reads. Until it runs, question,
 * audienceQaSessionId, answerTime and pexTime keep their defaults.
 */
package com.zoho.showtime.viewer.model.answer;
import com.google.gson.annotations.SerializedName;


public class PresenterAnswer {

    public String question;

    public String qaSessionAnswerId;

    public long time;

    /**
     * Read from the JSON key "id", but populateMissingValues overwrites it with qaSessionAnswerId.
     */
    @SerializedName("id")
    public String answerId;

    public String replierId;

    public String replierName;

    public String audienceQaSessionId;

    public String questionId;

    public String formattedTime;

    public int state;

    @SerializedName("answer")
    public String answerText;

    public long answerTime;

    public String talkId;

    public String zuid;

    public long createdTime;

    public boolean viewerSeen = false;

    public boolean isNew = true;

    public long pexTime;

    /**
     * The assignments run in order, so question and audienceQaSessionId both end up equal to
     * questionId, and answerTime and pexTime both equal time (time 1700 gives 1700 for both).
     * replierId keeps any value it has and falls back to zuid only when null.
     */
    public void populateMissingValues() {
        question = questionId;
        audienceQaSessionId = question;
        answerTime = time;
        pexTime = answerTime;
        answerId = qaSessionAnswerId;
        if (replierId == null) {
            replierId = zuid;
        }
    }

    @Override
    public String toString() {
        return "PresenterAnswer{" +
                "question='" + question + '\'' +
                ", qaSessionAnswerId='" + qaSessionAnswerId + '\'' +
                ", time=" + time +
                ", answerId='" + answerId + '\'' +
                ", replierId='" + replierId + '\'' +
                ", replierName='" + replierName + '\'' +
                ", audienceQaSessionId='" + audienceQaSessionId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", formattedTime='" + formattedTime + '\'' +
                ", state=" + state +
                ", answerText='" + answerText + '\'' +
                ", answerTime=" + answerTime +
                ", talkId='" + talkId + '\'' +
                ", zuid='" + zuid + '\'' +
                ", createdTime=" + createdTime +
                ", viewerSeen=" + viewerSeen +
                ", isNew=" + isNew +
                ", pexTime=" + pexTime +
                '}';
    }
}
