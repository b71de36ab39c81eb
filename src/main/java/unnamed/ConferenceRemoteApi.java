/*
 * Contract for remote conference stream handling, extending the playback callbacks. The methods
 * that take a Continuation are Kotlin suspend functions: they fetch stream info or a video sink,
 * or start or restart a list of streams. The rest are synchronous notifications about individual
 * streams, plus stopping a list of streams.
 */
package unnamed;
import kotlin.Unit;
import org.webrtc.VideoSink;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ConferenceRemoteApi extends PlaybackEventCallbacks {
    Object getStreamInfo(Continuation<? super StreamInfoEvent> continuation);

    Object getVideoSink(long j, String str, Continuation<? super VideoSink> continuation);

    Object restartStreams(List<Stream> list, Continuation<? super Unit> continuation);

    Object startStreams(List<Stream> list, Continuation<? super Unit> continuation);

    void onStreamClosed(long j, String str);

    void onStreamError(long j, String str, MediaError mediaError);

    void onStreamMediaChanged(long j, String str, int i, int i2, int i3);

    void onStreamRemoved(long j);

    void onStreamStarted(long j);

    void onStreamsFailed(List<Stream> list, ErrorInfo errorInfo);

    void stopStreams(List<Stream> list);
}
