/*
 * Continuation that resumes the suspend function updateForCameraState of RemotePublisherViewModel,
 * storing the value it is resumed with and holding locals across suspension points.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.viewModel.RemotePublisherViewModel", f = "RemotePublisherViewModel.kt", l = {986, 993}, m = "updateForCameraState")
public final class UpdateForCameraStateContinuation extends ContinuationImpl {
    public RemotePublisherViewModel L$0;
    public ActiveState L$1;
    public int label;
    public Object result;
    public final RemotePublisherViewModel this$0;

    public UpdateForCameraStateContinuation(RemotePublisherViewModel remotePublisherViewModel, Continuation<? super UpdateForCameraStateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remotePublisherViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the standard Kotlin coroutine marker telling the
        // re-entered function that this call is a resumption of this continuation.
        this.label |= 0x80000000;
        // Re-enters through updateForCameraState2 with a null argument and this continuation, so
        // saved state is read back from these fields.
        return RemotePublisherViewModel.updateForCameraState2(this.this$0, null, this);
    }
}
