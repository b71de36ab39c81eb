/*
 * Continuation for the suspending disposePeerConnectionMembers function of
 * RemotePeerConnectionImpl. It keeps that function's state across a suspension and re-enters the
 * function when resumed.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.meetings.conference.apprtc.RemotePeerConnectionImpl", f = "RemotePeerConnectionImpl.kt", l = {337}, m = "disposePeerConnectionMembers")
public final class DisposePeerConnectionContinuation extends ContinuationImpl {
    public RemotePeerConnectionImpl savedImpl;
    // Holds the value delivered when the coroutine resumes.
    public Object result;
    public int label;
    public final RemotePeerConnectionImpl impl;

    public DisposePeerConnectionContinuation(RemotePeerConnectionImpl remotePeerConnectionImpl, Continuation<? super DisposePeerConnectionContinuation> continuation) {
        super((Continuation) continuation);
        this.impl = remotePeerConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, so the re-entered function
        // continues from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return RemotePeerConnectionImpl.disposePeerConnectionMembers(this.impl, this);
    }
}
