/*
 * Keeps the suspended state of disposeIfIdle on a VideoRoom: the lock and stream component it
 * holds across suspensions, the label of the step it reached, and the value it resumes with.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {857, 813, 885, 814}, m = "destroyStreamComponent")
public final class DestroyStreamContinuation extends ContinuationImpl {
    public SessionLock lock;
    public StreamComponent streamComponent;
    public int label;
    public Object result;
    public final VideoRoom room;

    public DestroyStreamContinuation(VideoRoom videoRoom, Continuation<? super DestroyStreamContinuation> continuation) {
        super((Continuation) continuation);
        this.room = videoRoom;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering disposeIfIdle with this object, with the
        // resumed value already stored in result.
        this.label |= Integer.MIN_VALUE;
        return VideoRoom.disposeIfIdle(this.room, this);
    }
}
