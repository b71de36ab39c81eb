/*
 * Captures one ICE candidate and returns the onIceCandidate log line when invoked; String.valueOf
 * turns a null candidate into the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.IceCandidate;

public final class IceCandidateLog extends Lambda implements Function0 {
    public final IceCandidate candidate;

    public IceCandidateLog(IceCandidate candidate) {
        super(0);
        this.candidate = candidate;
    }

    @Override
    public final Object invoke() {
        return "onIceCandidate:: candidate=" + String.valueOf(this.candidate);
    }
}
