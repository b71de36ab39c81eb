/*
 * Continuation that keeps the state of VideoRoom.videoConferenceClosed across a suspension: the
 * saved room, the result it resumes with, and the label of the next step.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {806}, m = "videoConferenceClosed")
public final class VideoConferenceClosedContinuation extends ContinuationBase {
    public VideoRoom savedRoom;
    public Object result;
    public int label;
    public final VideoRoom videoRoom;

    public VideoConferenceClosedContinuation(VideoRoom videoRoom, Continuation<? super VideoConferenceClosedContinuation> continuation) {
        super((Continuation) continuation);
        this.videoRoom = videoRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so videoConferenceClosed reuses
        // this object and continues at the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return VideoRoom.videoConferenceClosed(this.videoRoom, this);
    }
}
