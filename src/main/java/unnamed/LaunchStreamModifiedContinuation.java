/*
 * Holds the suspended state of the launchStreamModified coroutine. The L$ fields keep locals
 * across suspension points, and label records where execution resumes.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.local.LocalMemberImpl", f = "LocalMemberImpl.kt", l = {764, 779}, m = "launchStreamModified")
public final class LaunchStreamModifiedContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ModifiedStream L$3;
    public StreamGuard L$4;
    public StreamGuardState L$5;
    public Object result;
    public int label;
    public final LocalMember this$0;

    public LaunchStreamModifiedContinuation(LocalMember LocalMember, Continuation<? super LaunchStreamModifiedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = LocalMember;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so launchStreamModified reuses
        // this continuation instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return LocalMember.launchStreamModified(this.this$0, null, this);
    }
}
