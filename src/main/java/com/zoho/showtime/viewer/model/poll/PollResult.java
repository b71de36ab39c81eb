package com.zoho.showtime.viewer.model.poll;

import java.util.Objects;

/**
 * One audience member's answer to a poll. response holds the chosen option id, the star count or
 * the text, depending on the poll type. Results are matched by pollResultId.
 */
public class PollResult {

    public String pollResultId;
    public String pollId;
    public String talkId;
    public String audienceInfoId;
    public String response;
    public long time;

    public void copy(PollResult other) {
        pollId = other.pollId;
        talkId = other.talkId;
        audienceInfoId = other.audienceInfoId;
        response = other.response;
        time = other.time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PollResult && Objects.equals(pollResultId, ((PollResult) o).pollResultId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pollResultId);
    }

    @Override
    public String toString() {
        return "PollResult[pollResultId = " + pollResultId + ", pollId = " + pollId + ", response = " + response + "]";
    }
}
