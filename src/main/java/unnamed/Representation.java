package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.SingleSegmentIndex;
import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Describes one media representation of a segmented stream. The base class holds the format, an
 * immutable copy of the segment URL entries, descriptor lists, the initialization RangedUri and a
 * time offset converted to microseconds. It has two subclasses. The single-segment form stores an
 * optional index byte range, or else a one-segment index. The multi-segment form is its own
 * SegmentIndex and delegates every query to its MultiSegmentBase. The constructor requires at
 * least one segment entry.
 */
public abstract class Representation {
    public final TrackFormat dataSpec;
    public final ImmutableList<UrlEntry> segments;
    public final RangedUri index;
    /**
     * Wrapped as unmodifiable in the constructor. descriptors and inbandEventStreams are stored
     * exactly as passed.
     */
    public final List<TripleKey> adaptationSets;
    public final List<TripleKey> inbandEventStreams;
    public final List<TripleKey> descriptors;
    /**
     * Derived from segmentBase.presentationTimeOffset and timescale, not from any segment list.
     */
    public final long durationUs;

    public abstract String getCacheKey();

    public abstract SegmentIndex getIndex();

    public abstract RangedUri getIndexUri();

    public Representation(TrackFormat dataSpec, List<UrlEntry> segments, SegmentBase segmentBase, List<TripleKey> adaptationSets, List<TripleKey> descriptors, List<TripleKey> inbandEventStreams) {
        // An empty segment list throws IllegalArgumentException before any field is set.
        Assertions.checkArgument(!segments.isEmpty());
        this.dataSpec = dataSpec;
        // Guava copyOf gives an immutable snapshot, so later changes to the caller's list are not
        // seen.
        this.segments = ImmutableList.copyOf(segments);
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.descriptors = descriptors;
        this.inbandEventStreams = inbandEventStreams;
        // getInitialization receives this before the subclass constructor has set its own fields,
        // so it must rely only on base-class state.
        this.index = segmentBase.getInitialization(this);
        // offset * 1,000,000 / timescale. For example, an offset of 180000 at timescale 90000
        // gives 2,000,000 microseconds.
        this.durationUs = ObjectUtil.scaleLargeTimestamp(segmentBase.presentationTimeOffset, 1000000L, segmentBase.timescale);
    }

    /**
     * Representation backed by a single resource. Either indexUri or segmentIndex is set, never
     * both.
     */
    public static final class SingleSegmentRepresentation extends Representation {
        public final SingleSegmentIndex segmentIndex;
        public final String cacheKey;
        public final RangedUri indexUri;

        public SingleSegmentRepresentation(long contentLength, TrackFormat dataSpec, List<UrlEntry> segments, SegmentBase.SingleSegmentBase segmentBase, List<TripleKey> adaptationSets, List<TripleKey> descriptors, List<TripleKey> inbandEventStreams) {
            super(dataSpec, segments, segmentBase, adaptationSets, descriptors, inbandEventStreams);
            Uri.parse(segments.get(0).url);
            long indexLength = segmentBase.indexLength;
            // The index range exists only when indexLength > 0. For example, start 800 and length
            // 200 cover bytes 800 to 999.
            this.indexUri = indexLength <= 0 ? null : new RangedUri(null, segmentBase.indexStart, indexLength);
            // No cache key is produced for this form.
            this.cacheKey = null;
            // With no index range, the whole resource becomes one segment: start 0, length -1.
            this.segmentIndex = this.indexUri == null ? new SingleSegmentIndex(new RangedUri(null, 0L, -1L)) : null;
        }

        @Override
        public final RangedUri getIndexUri() {
            return indexUri;
        }

        @Override
        public final SegmentIndex getIndex() {
            return segmentIndex;
        }

        @Override
        public final String getCacheKey() {
            return cacheKey;
        }
    }

    /**
     * Representation whose segment layout comes from a MultiSegmentBase. Each SegmentIndex method
     * passes straight through to it.
     */
    public static final class MultiSegmentRepresentation extends Representation implements SegmentIndex {
        public final SegmentBase.MultiSegmentBase multiSegmentBase;

        @Override
        public final RangedUri getIndexUri() {
            return null;
        }

        @Override
        public final String getCacheKey() {
            return null;
        }

        public MultiSegmentRepresentation(long contentLength, TrackFormat dataSpec, List<UrlEntry> segments, SegmentBase.MultiSegmentBase segmentBase, List<TripleKey> adaptationSets, List<TripleKey> descriptors, List<TripleKey> inbandEventStreams) {
            super(dataSpec, segments, segmentBase, adaptationSets, descriptors, inbandEventStreams);
            this.multiSegmentBase = segmentBase;
        }

        @Override
        public final long getFirstSegmentNum(long periodDurationUs) {
            return multiSegmentBase.getFirstSegmentNum(periodDurationUs);
        }

        @Override
        public final long getSegmentCount(long startTimeUs, long periodDurationUs) {
            return multiSegmentBase.getSegmentCount(startTimeUs, periodDurationUs);
        }

        @Override
        public final long getSegmentCountAfter(long startTimeUs, long periodDurationUs) {
            return multiSegmentBase.getSegmentCountAfter(startTimeUs, periodDurationUs);
        }

        @Override
        public final long getSegmentNum(long timeUs, long periodDurationUs) {
            return multiSegmentBase.getSegmentNum(timeUs, periodDurationUs);
        }

        @Override
        public final long getTimeUs(long periodDurationUs, long nowUs) {
            SegmentBase.MultiSegmentBase multiSegmentBase = this.multiSegmentBase;
            long timeUs;
            if (multiSegmentBase.timeline != null) {
                // -9223372036854775807L marks an unset time
                timeUs = -9223372036854775807L;
            } else {
                // For example, a count of 10 plus a countAfter of 5 selects segment 15. If that
                // segment starts at 30,000,000 and lasts 2,000,000 with a zero offset, the result
                // is 32,000,000.
                long firstSegmentNum = multiSegmentBase.getSegmentCount(periodDurationUs, nowUs);
                long nextSegmentNum = multiSegmentBase.getSegmentCountAfter(periodDurationUs, nowUs) + firstSegmentNum;
                long segmentStartUs = multiSegmentBase.getSegmentTimeUs(nextSegmentNum);
                timeUs = multiSegmentBase.getSegmentDuration(nextSegmentNum, periodDurationUs) + segmentStartUs - multiSegmentBase.timeOffsetUs;
            }
            return timeUs;
        }

        @Override
        public final RangedUri getSegmentUrl(long segmentIndex) {
            return multiSegmentBase.getSegmentUrl(this, segmentIndex);
        }

        @Override
        public final long getDurationUs() {
            // Returns the base's duration field rather than the offset-derived durationUs of the
            // parent class.
            return multiSegmentBase.duration;
        }

        @Override
        public final long getSegmentTimeUs(long segmentIndex) {
            return multiSegmentBase.getSegmentTimeUs(segmentIndex);
        }

        @Override
        public final long getSegmentDuration(long segmentIndex, long periodDurationUs) {
            return multiSegmentBase.getSegmentDuration(segmentIndex, periodDurationUs);
        }

        @Override
        public final boolean isExplicit() {
            return multiSegmentBase.isExplicit();
        }

        @Override
        public final SegmentIndex getIndex() {
            return this;
        }
    }
}
