/*
 * Holds the suspended state of PresentationFragment.submitTestAnswersNow: the fields keep its
 * locals and progress between suspension points, and invokeSuspend re-enters that method with this
 * object when the awaited result arrives.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;

@ContinuationMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment", f = "PresentationFragment.kt", l = { 611, 624 }, m = "submitTestAnswersNow")
public final class SubmitTestAnswersNowContinuation extends ContinuationImpl
{
    public PresentationFragment fragmentRef;
    public String testId;
    public FillInBlankViewModel state;
    public Object result;
    public int label;
    public final PresentationFragment fragment;
    
    public SubmitTestAnswersNowContinuation(final PresentationFragment fragment, final Continuation<? super SubmitTestAnswersNowContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label flags this as a resumption of the method rather than a new
        // call; the two other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return PresentationFragment.submitTestAnswersNow(this.fragment, null, null, this);
    }
}
