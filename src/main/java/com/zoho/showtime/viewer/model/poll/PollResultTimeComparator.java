/*
 * Sorts PollResult answers by their time field in ascending order; equal times compare as ties.
 */
package com.zoho.showtime.viewer.model.poll;

import java.util.Comparator;

/**
 * Oldest result first.
 */
public class PollResultTimeComparator implements Comparator<PollResult> {

    @Override
    public int compare(PollResult first, PollResult second) {
        return Long.compare(first.time, second.time);
    }
}
