/*
 * Suspended state for VideoRoom.notifyStreamDropped. When resumed, it records the result, sets the
 * top bit of the state label and calls the function again with this continuation and 0L.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {424, 426}, m = "notifyStreamDropped")
public final class NotifyStreamDroppedContinuation extends ContinuationImpl {
    public VideoRoom previousRoom;
    public Object result;
    public int stateLabel;
    public final VideoRoom this$0;

    public NotifyStreamDroppedContinuation(VideoRoom videoRoom, Continuation<? super NotifyStreamDroppedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = videoRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this object as a resumed continuation, so the function
        // continues from the stored label rather than starting afresh.
        this.stateLabel |= Integer.MIN_VALUE;
        return VideoRoom.notifyStreamDropped(this.this$0, 0L, this);
    }
}
