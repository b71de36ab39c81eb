/*
 * Holds the run states of polls, each matched by its pollId.
 */
package com.zoho.showtime.viewer.model.poll;

import java.util.List;

public class ConductedPollsResponse {

    public List<PollRuntimeDetail> pollRuntimeDetails;
}
