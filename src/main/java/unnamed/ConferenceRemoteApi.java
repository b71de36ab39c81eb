package unnamed;

import java.util.List;

/**
 * Remote conference stream operations. The methods that return Object are suspend-style and
 * deliver their result through the continuation.
 */
public interface ConferenceRemoteApi extends PlaybackEventCallbacks {
    Object getStreamInfo(SuspendContinuation<? super StreamInfoEvent> continuation);

    Object getVideoSink(long j, String str, SuspendContinuation<? super VideoSink2> continuation);

    Object restartStreams(List<Stream> list, SuspendContinuation<? super UnitValue> continuation);

    Object startStreams(List<Stream> list, SuspendContinuation<? super UnitValue> continuation);

    void onStreamClosed(long j, String str);

    void onStreamError(long j, String str, MediaError mediaError);

    void onStreamMediaChanged(long j, String str, int i, int i2, int i3);

    void onStreamRemoved(long j);

    void onStreamStarted(long j);

    void onStreamsFailed(List<Stream> list, ErrorInfo errorInfo);

    void stopStreams(List<Stream> list);
}
