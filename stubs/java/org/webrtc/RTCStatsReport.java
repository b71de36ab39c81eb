// Stand-in for org.webrtc.RTCStatsReport: the stats entries of one connection by id.
package org.webrtc;

import java.util.Map;

public class RTCStatsReport {

    private final long timestampUs;
    private final Map<String, RTCStats> stats;

    RTCStatsReport(long timestampUs, Map<String, RTCStats> stats) {
        this.timestampUs = timestampUs;
        this.stats = stats;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public Map<String, RTCStats> getStatsMap() {
        return stats;
    }

    @Override
    public String toString() {
        // Entries share one line, unlike the library's one entry per line.
        return "{ timestampUs: " + timestampUs + ", stats: " + stats.values() + " }";
    }
}
