/*
 * Holds the suspended state of getOptimizedMountPoint between its suspension points. The fields
 * keep intermediate results, a lock, the mount point and a start time, and label records where
 * execution resumes.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.remote.streaming.StreamingRemoteConnectionImpl", f = "StreamingRemoteConnectionImpl.kt", l = {85, 368, 379, 105, 392, 115}, m = "getOptimizedMountPoint")
public final class GetOptimizedMountPointContinuation extends ContinuationImpl {
  public final StreamingRemoteConnectionImpl owner;
  public Object firstResult;
  public Object secondResult;
  public Object thirdResult;
  public SyncLock cursor;
  public Object fourthResult;
  public MountPointInfo mountPoint;
  public long startTimestamp;
  public Object result;
  public int label;

  public GetOptimizedMountPointContinuation(StreamingRemoteConnectionImpl owner, Continuation<? super GetOptimizedMountPointContinuation> completion) {
    super((Continuation) completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this call as a resumption of this continuation. The
    // function then continues from label and restores what it needs from these fields.
    this.label |= Integer.MIN_VALUE;
    return StreamingRemoteConnectionImpl.getOptimizedMountPoint(this.owner, null, null, this);
  }
}
