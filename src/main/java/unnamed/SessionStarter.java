package unnamed;
import org.webrtc.VideoSink;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public interface SessionStarter {
    /**
     * Returns a flow of media events. Both callbacks receive a VideoSink.
     */
    Flow<MediaEvent> start(MediaStream2 mediaStream2, boolean z, CoroutineScope coroutineScope, CompletionCallback<VideoSink> completionCallback, CompletionCallback<VideoSink> completionCallback2);

    void handleEvent(MediaTrack mediaTrack);
}
