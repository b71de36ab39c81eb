/*
 * Maps stream timestamps in microseconds onto an output timeline by adding one offset. That offset
 * is fixed on the first adjusted timestamp, so the first timestamp maps to firstTimestampUs.
 * unwrapTimestamp first moves a 90 kHz tick value by whole steps of 8589934592 ticks, choosing the
 * step nearest the last adjusted timestamp. It then converts the result to microseconds and
 * adjusts it. Both methods synchronize on this, and notifyAll wakes any waiters once the offset is
 * set.
 */
package unnamed;

import java.util.Objects;

public final class TimestampAdjuster {

    public static final long LAST_WAIT = Long.MAX_VALUE;
    public static final long DO_NOT_OFFSET = 0;

    /**
     * Read only when firstTimestampUs is 9223372036854775806, and then only on the thread calling
     * adjust.
     */
    public final ThreadLocal<Long> pendingTimestamp = new ThreadLocal<>();
    public long firstTimestampUs;
    public long timestampOffset;
    public long lastTimestamp;

    public TimestampAdjuster(long firstTimestampUs) {
        synchronized (this) {
            this.firstTimestampUs = firstTimestampUs;
            // If firstTimestampUs equals LAST_WAIT, the offset is zero and timestamps pass through
            // unchanged. Otherwise the offset stays unset until the first adjust call.
            this.timestampOffset = firstTimestampUs == LAST_WAIT ? DO_NOT_OFFSET : -9223372036854775807L;
            this.lastTimestamp = -9223372036854775807L; // UNSET_TIMESTAMP_US
        }
    }

    public final synchronized long adjust(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            // UNSET_TIMESTAMP_US
            return -9223372036854775807L;
        }
        if (timestampOffset == -9223372036854775807L) { // UNSET_TIMESTAMP_US
            long resolvedFirstTimestamp = firstTimestampUs;
            // In this case the start value comes from the calling thread's pendingTimestamp. It
            // must have been set on that thread, or requireNonNull throws.
            if (resolvedFirstTimestamp == 9223372036854775806L) {
                Long pendingValue = pendingTimestamp.get();
                Objects.requireNonNull(pendingValue);
                resolvedFirstTimestamp = pendingValue;
            }
            // With firstTimestampUs 0 and a first input of 5000000, the offset is -5000000, so
            // 5000000 maps to 0 and 6000000 maps to 1000000.
            timestampOffset = resolvedFirstTimestamp - timestampUs;
            notifyAll();
        }
        lastTimestamp = timestampUs;
        return timestampUs + timestampOffset;
    }

    public final synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            // UNSET_TIMESTAMP_US
            return -9223372036854775807L;
        }
        // If adjust has never been called, no unwrapping is done and the raw ticks are used.
        if (lastTimestamp != -9223372036854775807L) { // UNSET_TIMESTAMP_US
            long ptsUnits = 90000L * lastTimestamp / 1000000L;

            // Adding 4294967296 before dividing rounds the last tick count to the nearest multiple
            // of 8589934592. For example, a last timestamp of 95443718000 µs is 8589934620 ticks,
            // giving a cycleCount of 1. An input of 100 then becomes either 100 or 8589934692, and
            // 8589934692 is nearer.
            long cycleCount = (ptsUnits + 4294967296L) / 8589934592L;
            long ptsWithWrapAround = timestamp + ((cycleCount - 1) * 8589934592L);
            long ptsWithoutWrapAround = timestamp + (cycleCount * 8589934592L);
            if (Math.abs(ptsWithWrapAround - ptsUnits) < Math.abs(ptsWithoutWrapAround - ptsUnits)) {
                timestamp = ptsWithWrapAround;
            } else {
                timestamp = ptsWithoutWrapAround;
            }
        }
        // Ticks convert back to microseconds with a floored division, so 8589934692 × 1000000 /
        // 90000 gives 95443718800 before the offset is added.
        return adjust((timestamp * 1000000L) / 90000L);
    }
}
