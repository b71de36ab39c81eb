/*
 * Builds the onTrack log line on invoke, reading the transceiver's mid and media type at that
 * moment rather than when the object is constructed.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.RtpTransceiver;

public final class TrackLog extends Lambda implements Function0 {
    public final RtpTransceiver transceiver;

    public TrackLog(RtpTransceiver transceiver) {
        super(0);
        this.transceiver = transceiver;
    }

    @Override
    public final Object invoke() {
        return "onTrack:: transceiver=RtpTransceiver(mid=" + this.transceiver.getMid() + ", mediaType=" + this.transceiver.getMediaType() + ")";
    }
}
