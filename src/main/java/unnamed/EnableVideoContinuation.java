/*
 * Continuation for the suspend function enableVideo. Each time it resumes, it records the result
 * and calls that function again with itself, so the function can pick up from its saved state.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "RemotePublisherViewModel.kt",
   l = {1154},
   m = "enableVideo",
   c = "com.zoho.showtime.viewer.remote.session.zconf.viewModel.RemotePublisherViewModel"
)
public final class EnableVideoContinuation extends ContinuationImpl {
   // Holds a value kept across the suspension point for use after resuming.
   public RemotePublisherViewModel savedViewModel;
   public Object result;
   public int labelBits;
   public final RemotePublisherViewModel this$0;

   public EnableVideoContinuation(RemotePublisherViewModel owner, Continuation<? super EnableVideoContinuation> continuation) {
      super((Continuation)continuation);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit tells enableVideo that it is being re-entered from this continuation,
      // not called fresh. The function then reuses this object and its stored result.
      this.labelBits |= Integer.MIN_VALUE;
      return RemotePublisherViewModel.enableVideo(this.this$0, null, this);
   }
}
