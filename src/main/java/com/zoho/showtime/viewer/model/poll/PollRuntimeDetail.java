package com.zoho.showtime.viewer.model.poll;

import java.util.Objects;

/**
 * The run state of one poll in a talk: asked (actionType 1) or its results published (actionType
 * 2). Entries are matched by pollId, so equals and hashCode use only that.
 */
public class PollRuntimeDetail {

    public String pollId;
    public String talkId;
    public int actionType;
    public long time;

    /**
     * Set locally once the viewer has opened the published results.
     */
    public boolean read;

    /**
     * Set locally while the poll dialog must still take this poll's results from the server: until
     * it has fetched them once.
     */
    public boolean requiresRefresh = true;

    /**
     * Takes over the server fields of another entry for the same poll; the local flags stay.
     */
    public void copy(PollRuntimeDetail other) {
        talkId = other.talkId;
        actionType = other.actionType;
        time = other.time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PollRuntimeDetail && Objects.equals(pollId, ((PollRuntimeDetail) o).pollId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pollId);
    }

    @Override
    public String toString() {
        return "PollRuntimeDetail[pollId = " + pollId + ", actionType = " + actionType + ", time = " + time + "]";
    }
}
