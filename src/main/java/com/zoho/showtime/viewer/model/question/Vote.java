package com.zoho.showtime.viewer.model.question;

/**
 * An audience member's vote on a question: vote is 1 for up and 0 for down.
 */
public class Vote {

    public String voteId;
    public String resourceId;
    public int resourceType;
    public String audienceTalkMappingId;
    public String talkId;
    public long time;
    public int vote;

    @Override
    public String toString() {
        return "Vote[voteId = " + voteId + ", resourceId = " + resourceId + ", vote = " + vote + "]";
    }
}
