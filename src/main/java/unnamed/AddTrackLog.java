/*
 * Builds the onAddTrack log line only when invoke is called, reading the receiver's id and track
 * at that moment and appending the mediaStreams array by plain string concatenation.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;

public final class AddTrackLog extends Lambda implements Function0 {
    public final RtpReceiver receiver;
    public final MediaStream[] mediaStreams;

    public AddTrackLog(RtpReceiver receiver, MediaStream[] mediaStreams) {
        super(0);
        this.receiver = receiver;
        this.mediaStreams = mediaStreams;
    }

    @Override
    public final Object invoke() {
        return "onAddTrack:: receiver=RtpReceiver(id=" + this.receiver.id() + ", track=" + this.receiver.track() + "), mediaStreams=" + this.mediaStreams;
    }
}
