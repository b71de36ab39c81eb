/*
 * Holds the suspended state of RemotePublisherViewModel.handleMediaAccessState between
 * resumptions. It keeps the view model and an access state in L$0 and L$1, along with the latest
 * result and the state label. On resumption, invokeSuspend re-enters handleMediaAccessState,
 * passing itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.remote.session.zconf.viewModel.RemotePublisherViewModel",
   f = "RemotePublisherViewModel.kt",
   l = {526, 536, 546, 556, 566, 580, 589, 603, 612, 654},
   m = "handleMediaAccessState"
)
public final class MediaAccessStateContinuation extends ContinuationImpl {
   public RemotePublisherViewModel L$0;
   public AccessRequestState L$1;
   public Object result;
   public int label;
   public final RemotePublisherViewModel this$0;

   public MediaAccessStateContinuation(RemotePublisherViewModel viewModel, Continuation<? super MediaAccessStateContinuation> completion) {
      super((Continuation)completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the label before re-entering. This follows the coroutine
      // state-machine convention for marking a call as a resumption of this continuation rather
      // than a fresh start.
      this.label |= Integer.MIN_VALUE;
      return RemotePublisherViewModel.handleMediaAccessState(this.this$0, (AccessRequestState)null, (Continuation)this);
   }
}
