// Stand-in for org.webrtc.CandidatePairChangeEvent: the newly selected pair of ICE candidates.
package org.webrtc;

public final class CandidatePairChangeEvent {

    public final IceCandidate local;
    public final IceCandidate remote;
    public final int lastDataReceivedMs;
    public final String reason;

    CandidatePairChangeEvent(IceCandidate local, IceCandidate remote, int lastDataReceivedMs, String reason) {
        this.local = local;
        this.remote = remote;
        this.lastDataReceivedMs = lastDataReceivedMs;
        this.reason = reason;
    }
}
