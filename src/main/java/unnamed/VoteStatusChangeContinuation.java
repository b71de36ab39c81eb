/*
 * Continuation state for the suspending QuestionHomeFragment.onVoteStatusChange. L$0 and L$1 keep
 * a fragment and a string across a suspension, and label records where to resume. On resume,
 * invokeSuspend stores the incoming result and calls onVoteStatusChange again with this object as
 * its continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment", f = "QuestionHomeFragment.kt", l = {731}, m = "onVoteStatusChange")
public final class VoteStatusChangeContinuation extends ContinuationImpl {
    public QuestionHomeFragment L$0;
    public String L$1;
    public Object result;
    public int label;
    public final QuestionHomeFragment this$0;

    public VoteStatusChangeContinuation(QuestionHomeFragment questionHomeFragment, Continuation<? super VoteStatusChangeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = questionHomeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the coming call as a resumption of this same state
        // object.
        this.label |= Integer.MIN_VALUE;
        return QuestionHomeFragment.onVoteStatusChange(this.this$0, null, this);
    }
}
