/*
 * Listener for media tracks, extending the signaling listener: it supplies a video sink per track
 * and receives per-track errors, format changes, messages and stops, plus batch start, stop,
 * update and failure events.
 */
package unnamed;

import org.webrtc.VideoSink;
import java.util.List;

public interface MediaTrackListener extends SignalingListener {
    VideoSink createVideoSink(MediaTrack mediaTrack);

    void onTrackError(MediaTrack mediaTrack, MediaError mediaError);

    void onTrackFormatChanged(MediaTrack mediaTrack, int i, int i2, int i3);

    void onTrackMessage(MediaTrack mediaTrack, String str);

    void onTrackStopped(MediaTrack mediaTrack);

    void onTracksFailed(List<MediaTrack> list, ErrorInfo errorInfo);

    void onTracksStarted(List<MediaTrack> list);

    void onTracksStopped(List<MediaTrack> list);

    void onTracksUpdated(List<MediaTrack> list);
}
