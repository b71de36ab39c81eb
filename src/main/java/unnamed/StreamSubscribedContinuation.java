/*
 * Continuation that keeps the working state of StreamingRemoteConnectionImpl.subscribeStream
 * between suspensions. On resume, invokeSuspend stores the result, sets the top bit of resumeState
 * and calls subscribeStream again with this object as its continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.remote.streaming.StreamingRemoteConnectionImpl", f = "StreamingRemoteConnectionImpl.kt", l = {301,
        371, 315, 319, 320}, m = "streamSubscribed")
public final class StreamSubscribedContinuation extends ContinuationImpl {
    public long deadline;
    public VideoRoom room;
    public Stream session;
    // Lower bits are left unchanged when invokeSuspend sets the sign bit.
    public int resumeState;
    public Object frame;
    public Object result;
    public StreamingRemoteConnectionImpl connection;
    public TrackLock track;
    public long startTime;
    public final StreamingRemoteConnectionImpl owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31; for example, 2 becomes -2147483646.
        this.resumeState |= Integer.MIN_VALUE;
        // Calls back into subscribeStream with zero times and a null third argument plus this
        // continuation.
        return StreamingRemoteConnectionImpl.subscribeStream(this.owner, 0L, 0L, null, this);
    }

    public StreamSubscribedContinuation(StreamingRemoteConnectionImpl streamingRemoteConnectionImpl, Continuation<? super StreamSubscribedContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = streamingRemoteConnectionImpl;
    }
}
