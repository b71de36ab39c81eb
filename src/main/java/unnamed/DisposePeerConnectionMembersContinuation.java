/*
 * Holds the suspended state of LocalPeerConnectionImpl.disposePeerConnectionMembers between
 * suspensions: label records where to resume, result holds the value it resumed with, and
 * peerConnection is a LocalPeerConnectionImpl slot.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.LocalPeerConnectionImpl", f = "LocalPeerConnectionImpl.kt", l = {486}, m = "disposePeerConnectionMembers")
public final class DisposePeerConnectionMembersContinuation extends ContinuationImpl {
    public LocalPeerConnectionImpl peerConnection;
    public int label;
    public Object result;
    public final LocalPeerConnectionImpl this$0;

    public DisposePeerConnectionMembersContinuation(LocalPeerConnectionImpl localPeerConnectionImpl, Continuation<? super DisposePeerConnectionMembersContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = localPeerConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing itself back gives the static method the stored result and the flagged label, and
        // that method's return value becomes this step's result.
        return LocalPeerConnectionImpl.disposePeerConnectionMembers(this.this$0, this);
    }
}
