/*
 * Sorts poll run states by time in descending order, regardless of actionType or read.
 */
package com.zoho.showtime.viewer.model.poll;

import java.util.Comparator;

/**
 * Newest poll first.
 */
public class PollRuntimeDetailUnansweredComparator implements Comparator<PollRuntimeDetail> {

    @Override
    public int compare(PollRuntimeDetail first, PollRuntimeDetail second) {
        // The arguments are swapped to reverse the order.
        return Long.compare(second.time, first.time);
    }
}
