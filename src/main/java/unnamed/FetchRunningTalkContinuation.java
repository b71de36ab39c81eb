/*
 * Coroutine continuation for the suspend function
 * PresentationFragment.fetchRunningTalkAndIntegPropDetails. It holds the resumed result and the
 * state-machine label, and on resume re-enters that function with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment", f = "PresentationFragment.kt", l = 251, m = "fetchRunningTalkAndIntegPropDetails")
public final class FetchRunningTalkContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PresentationFragment fragment;

    public FetchRunningTalkContinuation(PresentationFragment fragment, Continuation<? super FetchRunningTalkContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the target function continues
        // from its saved label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return PresentationFragment.fetchRunningTalkAndIntegPropDetails(this.fragment, null, null, this);
    }
}
