/*
 * Keeps the suspended state of ZConfPublisher.doUnmuteMic between resumptions: L$0 to L$2 hold
 * locals across suspension points, and label records where to resume. invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters doUnmuteMic through its access method with
 * this continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.publisher.ZConfPublisher", f = "ZConfPublisher.kt", l = {177, 185, 187, 196, 202, 208, 213, 219, 220, 233}, m = "doUnmuteMic")
public final class DoUnmuteMicContinuation extends ContinuationImpl {
    
    public ZConfPublisher L$0;
    
    public Object L$1;
    
    public UnmuteContext L$2;
    
    public int label;
    
    public Object result;
    public final ZConfPublisher this$0;
    
    public DoUnmuteMicContinuation(ZConfPublisher zConfPublisher, Continuation<? super DoUnmuteMicContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = zConfPublisher;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ZConfPublisher.access$doUnmuteMic(this.this$0, this);
    }
}
