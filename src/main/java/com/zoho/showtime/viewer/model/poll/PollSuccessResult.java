package com.zoho.showtime.viewer.model.poll;

/** The answer stored by a poll vote or its change (pollResults.json). */
public class PollSuccessResult {

    public PollResult pollResult;
}
