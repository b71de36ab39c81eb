/*
 * Pairs one Poll with its PollOption entries, the argument types of AllPollsResponse.addPollData.
 */
package com.zoho.showtime.viewer.model.poll;

import java.util.List;

public class SinglePollData {

    public Poll poll;
    public List<PollOption> pollOptions;
}
