package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public interface SessionStarter {
    /**
     * Returns a flow of media events. Both callbacks receive a VideoSink2.
     */
    Flow<MediaEvent> start(MediaStream2 mediaStream2, boolean z, CoroutineScope coroutineScope, CompletionCallback<VideoSink2> completionCallback, CompletionCallback<VideoSink2> completionCallback2);

    void handleEvent(MediaTrack mediaTrack);
}
