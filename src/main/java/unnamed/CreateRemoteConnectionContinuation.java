/*
 * State holder for VideoRoom's suspending createRemoteConnection: its fields keep that function's
 * locals across its two suspension points, and invokeSuspend re-enters the function with this
 * object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom", f = "VideoRoom.kt", l = {857, 884}, m = "createRemoteConnection")
public final class CreateRemoteConnectionContinuation extends ContinuationImpl {
  public cp3 mutex;
  public VideoRoom videoRoom;
  public String connectionId;
  public jp3 sdpOffer;
  public final VideoRoom room;
  public int label;

  public CreateRemoteConnectionContinuation(final VideoRoom videoRoom, Continuation<? super CreateRemoteConnectionContinuation> continuation) {
    super((Continuation) continuation);
    this.room = videoRoom;
  }

  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks a resume, so the re-entered function reuses this
    // continuation and does not wrap a new one.
    this.label |= Integer.MIN_VALUE;
    return VideoRoom.createRemoteConnection(room, null, false, this);
  }
}
