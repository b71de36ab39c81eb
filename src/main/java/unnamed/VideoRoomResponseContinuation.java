/*
 * Keeps the state of a suspended onInitConnectionEventResponse call on a VideoRoom: the room saved
 * across the suspension, the value the call resumes with, and the label of where it continues.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {349}, m = "onInitConnectionEventResponse")
public final class VideoRoomResponseContinuation extends ContinuationImpl {
    // Room saved across the suspension point so the call can use it after resuming.
    public VideoRoom L$0;
    public Object result;
    public int label;
    public final VideoRoom this$0;

    public VideoRoomResponseContinuation(VideoRoom videoRoom, Continuation<? super VideoRoomResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = videoRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed. onInitConnectionEventResponse, re-entered with
        // this instance, then continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return VideoRoom.onInitConnectionEventResponse(this.this$0, null, (Continuation) this);
    }
}
