package com.zoho.showtime.viewer.model.poll;

import java.util.List;

/**
 * A poll of a talk. type: 1 multiple choice, 2 star rating, 3 single text box.
 */
public class Poll {

    public String pollId;
    public String talkId;
    public String question;
    public int type;
    public int noOfStars;
    public int singleTextboxLength;
    public String minLabel;
    public String maxLabel;

    /**
     * Ids of the poll's options; the options themselves come as PollOption entries.
     */
    public List<String> pollOptions;
}
