package com.zoho.showtime.viewer.model.poll;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The polls of a talk and their options (polls.json); a poll pushed while the talk runs replaces
 * the one with its id, options included.
 */
public class AllPollsResponse {

    public List<Poll> polls = new ArrayList<>();
    public List<PollOption> pollOptions = new ArrayList<>();

    public final synchronized void addPollData(Poll poll, List<PollOption> options) {
        if (poll == null) {
            return;
        }
        for (Iterator<Poll> it = polls.iterator(); it.hasNext(); ) {
            if (poll.pollId.equals(it.next().pollId)) {
                it.remove();
            }
        }
        polls.add(poll);
        for (Iterator<PollOption> it = pollOptions.iterator(); it.hasNext(); ) {
            if (poll.pollId.equals(it.next().pollId)) {
                it.remove();
            }
        }
        if (options != null) {
            pollOptions.addAll(options);
        }
    }

    /** Merges another response's polls into this one, each poll with its options. */
    public final synchronized void addAllPollsResponse(AllPollsResponse response) {
        for (Poll poll : response.polls) {
            List<PollOption> options = new ArrayList<>();
            for (PollOption option : response.pollOptions) {
                if (poll.pollId.equals(option.pollId)) {
                    options.add(option);
                }
            }
            addPollData(poll, options);
        }
    }
}
