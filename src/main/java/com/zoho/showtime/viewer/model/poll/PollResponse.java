package com.zoho.showtime.viewer.model.poll;

import java.util.List;

/** All answers given to one poll (poll/{id}/pollResults.json), for its results. */
public class PollResponse {

    public List<PollResult> pollResults;
}
