/*
 * Saved state for a suspending room call, keeping the room, an id, a cached entry, a mutex, a name
 * and intermediate values across suspension points. When resumed it records the result, sets the
 * label's top bit and re-enters the room's getOrCreateMember with itself, returning whatever that
 * call returns.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {855, 470}, m = "getSubscriberInstance")
public final class GetSubscriberInstanceContinuation extends ContinuationImpl {
    public VideoRoom room;
    public long id;
    public SubscriberEntry cached;
    public Object result;
    public int label;
    public final VideoRoom outer;
    public Object state;
    public Object resultValue;
    public Mutex mutex;
    public String name;

    public GetSubscriberInstanceContinuation(VideoRoom videoRoom, Continuation<? super GetSubscriberInstanceContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = videoRoom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoRoom.getOrCreateMember(this.outer, null, this);
    }
}
