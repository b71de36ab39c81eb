/*
 * Holds, for one track, its id, tag, format, a sorted set of items and a list of byte-style
 * ranges. covers answers whether a span lies fully inside one stored range, where a length of -1
 * marks an open-ended range or an unknown query length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class RangeTracker {
    public final ArrayList<Range> ranges;
    public final TreeSet<TrackItem> sortedItems;
    public final int trackId;
    public TrackFormat format;
    public final String tag;

    public RangeTracker(int trackId, String tag, TrackFormat format) {
        this.trackId = trackId;
        this.tag = tag;
        this.format = format;
        this.sortedItems = new TreeSet<>();
        this.ranges = new ArrayList<>();
    }

    /**
     * Scans ranges in list order and stops at the first one that contains the span. For example, a
     * range at 100 with length 50 covers position 120 with length 30, because 150 <= 150, but not
     * with length 31.
     */
    public final boolean covers(long position, long length) {
        int i = 0;
        while (i < this.ranges.size()) {
            Range range = this.ranges.get(i);
            long rangeLength = range.length;
            if (rangeLength == -1) {
                // Open-ended range covers everything from its start onwards
                if (position >= range.start) {
                    return true;
                }
            } else if (length != -1 && range.start <= position && position + length <= range.start + rangeLength) {
                return true;
            }
            i++;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || RangeTracker.class != obj.getClass()) {
            return false;
        }
        RangeTracker rangeTracker = (RangeTracker) obj;
        // Equality compares trackId, tag, sortedItems and format; the ranges list takes no part.
        if (this.trackId != rangeTracker.trackId || !this.tag.equals(rangeTracker.tag) || !this.sortedItems.equals(rangeTracker.sortedItems) || !this.format.equals(rangeTracker.format)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Built only from tag, trackId and format, which equals also compares, so equal trackers
        // hash alike.
        return HashCombiner.combine(this.tag, this.trackId * 31, 31) + this.format.hashCode();
    }

    public static final class Range {
        public final long start;
        public final long length;

        public Range(long start, long length) {
            this.start = start;
            this.length = length;
        }
    }
}
