// Stand-in for org.webrtc.RTCStatsCollectorCallback: receives a connection's stats report.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
