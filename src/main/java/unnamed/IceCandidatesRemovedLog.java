/*
 * Builds the onIceCandidatesRemoved log line when invoke is called, joining a fixed prefix with
 * the captured candidates array through plain string concatenation.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.IceCandidate;

public final class IceCandidatesRemovedLog extends Lambda implements Function0 {
    public final IceCandidate[] candidates;

    public IceCandidatesRemovedLog(IceCandidate[] candidates) {
        super(0);
        this.candidates = candidates;
    }

    @Override
    public final Object invoke() {
        return "onIceCandidatesRemoved:: candidates=" + this.candidates;
    }
}
