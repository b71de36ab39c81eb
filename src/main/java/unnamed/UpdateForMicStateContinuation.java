/*
 * Continuation state for the suspending updateForMicState of RemotePublisherViewModel.
 * savedViewModel and savedMicState hold values across suspension points, label records where to
 * resume, and result holds the value given on resumption. invokeSuspend stores that result, marks
 * label and calls the static updateForMicState again with this continuation and a null argument.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.viewModel.RemotePublisherViewModel", f = "RemotePublisherViewModel.kt", l = {922, 931, 938, 940}, m = "updateForMicState")
public final class UpdateForMicStateContinuation extends ContinuationImpl {
    public RemotePublisherViewModel savedViewModel;
    public ActiveState savedMicState;
    public Object result;
    public int label;
    public final RemotePublisherViewModel viewModel;

    public UpdateForMicStateContinuation(RemotePublisherViewModel viewModel, Continuation<? super UpdateForMicStateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of this continuation, while the lower bits
        // keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return RemotePublisherViewModel.updateForMicState(this.viewModel, null, this);
    }
}
