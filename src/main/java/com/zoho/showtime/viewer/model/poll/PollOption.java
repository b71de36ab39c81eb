package com.zoho.showtime.viewer.model.poll;

/**
 * An option of a poll (the "pollOptions" beside the polls). Options sort in the order of their
 * ids, which the server hands out in increasing numbers; numberOfVotes is counted by the results
 * screen.
 */
public class PollOption implements Comparable<PollOption> {
    public String pollOptionId;
    public String pollId;
    public String optionText;
    public float numberOfVotes;

    @Override
    public int compareTo(PollOption other) {
        // Numeric ids: a shorter id is a smaller number.
        int byLength = Integer.compare(pollOptionId.length(), other.pollOptionId.length());
        return byLength != 0 ? byLength : pollOptionId.compareTo(other.pollOptionId);
    }
}
