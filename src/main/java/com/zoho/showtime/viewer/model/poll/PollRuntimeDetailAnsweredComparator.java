/*
 * Both groups sort by time in descending order; for example, two read entries at times 5 and 9
 * order as 9, then 5.
 */
package com.zoho.showtime.viewer.model.poll;

import java.util.Comparator;

/**
 * Published results not yet read come first, then the newest.
 */
public class PollRuntimeDetailAnsweredComparator implements Comparator<PollRuntimeDetail> {

    @Override
    public int compare(PollRuntimeDetail first, PollRuntimeDetail second) {
        boolean firstUnread = first.actionType == 2 && !first.read;
        boolean secondUnread = second.actionType == 2 && !second.read;
        if (firstUnread != secondUnread) {
            // -1 puts the unread entry ahead, whatever the two times are.
            return firstUnread ? -1 : 1;
        }
        return Long.compare(second.time, first.time);
    }
}
