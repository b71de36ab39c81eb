/*
 * Keeps the suspended state of ZConfPublisher.doDisableVideo between its suspension points. Each
 * resume stores the incoming result and calls doDisableVideo again with this same continuation,
 * which carries label and L$0 across the pause.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.remote.session.zconf.publisher.ZConfPublisher",
   f = "ZConfPublisher.kt",
   l = {533, 537},
   m = "doDisableVideo"
)
public final class DoDisableVideoContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ZConfPublisher L$0;
   public final ZConfPublisher this$0;

   public DoDisableVideoContinuation(ZConfPublisher publisher, Continuation<? super DoDisableVideoContinuation> $completion) {
      super((Continuation) $completion);
      this.this$0 = publisher;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit on label tells the re-entered function that it is resuming with this
      // continuation rather than starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return ZConfPublisher.doDisableVideo(this.this$0, this);
   }
}
