/*
 * Lazily builds a debug message for an incoming track, calling the transceiver for its mid and
 * media type only when onComplete runs.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpTransceiver;

public final class OnTrackClientMessage extends Lambda implements CompletionCallback {

    public final Stream stream;
    public final RtpTransceiver transceiver;

    public OnTrackClientMessage(Stream stream, RtpTransceiver transceiver) {
        super(0);
        this.stream = stream;
        this.transceiver = transceiver;
    }

    @Override
    public final Object onComplete() {
        Stream stream = this.stream;
        String mid = this.transceiver.getMid();
        MediaStreamTrack.MediaType mediaType = this.transceiver.getMediaType();
        // The stream is included through its toString; the transceiver is shown only by mid and
        // media type.
        return "onTrackClient() called with stream=" + stream + ", transceiver=RtpTransceiver(mid=" + mid + ", mediaType=" + mediaType + ")";
    }
}
