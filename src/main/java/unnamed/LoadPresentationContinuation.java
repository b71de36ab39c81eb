/*
 * Continuation for the suspending PresentationView.loadPresentation. It keeps the view and
 * per-call state, and when resumed it stores the result and calls loadPresentation again with
 * itself, so the call continues where it suspended.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView", f = "PresentationView.kt", l = {240,
        242, 243}, m = "loadPresentation")
public final class LoadPresentationContinuation extends ContinuationImpl {
    public int label;
    public PresentationView presenter;
    public Object result;
    public final PresentationView view;

    public LoadPresentationContinuation(PresentationView presentationView, Continuation<? super LoadPresentationContinuation> continuation) {
        super(continuation);
        this.view = presentationView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return PresentationView.loadPresentation(this.view, null, this);
    }
}
