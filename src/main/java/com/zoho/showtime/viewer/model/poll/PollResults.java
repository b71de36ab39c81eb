package com.zoho.showtime.viewer.model.poll;

import java.util.List;

/** The audience's own answers to the polls of a talk (pollResults.json). */
public class PollResults {

    public List<PollResult> pollResults;
}
