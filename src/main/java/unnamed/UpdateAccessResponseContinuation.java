/*
 * Continuation state for a suspending call on the handler. When resumed, it stores the incoming
 * result, sets the top bit of its label, and calls the handler's suspend function again with
 * itself as the continuation. A value that is not the suspension marker is wrapped in a Result.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler;

@ContinuationMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler", f = "MediaStateApiHandler.kt", l = 71, m = "updateAccessResponse-BWLJW6A")
public final class UpdateAccessResponseContinuation extends ContinuationImpl {
    public int label;
    public final MediaStateApiHandler handler;

    public UpdateAccessResponseContinuation(MediaStateApiHandler handler, Continuation<? super UpdateAccessResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = handler;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= 0x80000000;
        Object m5823updateAccessResponseBWLJW6A = MediaStateApiHandler.updateAccessResponse(this.handler, null, null, false, this);
        // If the call suspends again, the marker is returned unchanged so that the caller suspends
        // as well.
        if (m5823updateAccessResponseBWLJW6A == CoroutineState.COROUTINE_SUSPENDED) {
            return m5823updateAccessResponseBWLJW6A;
        }
        return new Result<>(m5823updateAccessResponseBWLJW6A);
    }
}
