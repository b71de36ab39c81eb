/*
 * Holds the suspended state of AbstractMemberMediaTracks.changeAudioTrackState between
 * resumptions: the L$ and Z$ fields keep its locals, label records where it stopped, and
 * invokeSuspend re-enters that function with this object once a result arrives.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.MemberImpl", f = "MemberImpl.kt", l = {95, 103, 109, 112, 116}, m = "changeAudioTrackState")
public final class ChangeAudioTrackStateContinuation extends ContinuationImpl {
    public AbstractMemberMediaTracks L$0;
    public Object L$1;
    public AudioTrackCallback L$2;
    public Function1 L$3;
    public AudioTrackState L$4;
    public boolean Z$0;
    public int label;
    public Object result;
    public final AbstractMemberMediaTracks this$0;

    public ChangeAudioTrackStateContinuation(AbstractMemberMediaTracks memberImpl, Continuation<? super ChangeAudioTrackStateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = memberImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries real state here; the false and null arguments are passed
        // because the function restores its locals from the fields of this object.
        return AbstractMemberMediaTracks.changeAudioTrackState(this.this$0, false, null, null, null, this);
    }
}
