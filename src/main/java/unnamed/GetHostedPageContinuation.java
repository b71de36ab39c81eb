/*
 * Continuation used by SessionDetailsActivity.fetchHostedPage to resume after it suspends.
 * invokeSuspend stores the resumed value in result, flags label, and calls fetchHostedPage again
 * with this same object.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity",
   f = "SessionDetailsActivity.kt",
   l = {1452, 1458},
   m = "getHostedPage-IoAF18A"
)
public final class GetHostedPageContinuation extends ContinuationImpl {
   public SessionDetailsActivity spilledActivity;
   public Object result;
   public int label;
   public final SessionDetailsActivity activity;

   public GetHostedPageContinuation(SessionDetailsActivity activity, Continuation<? super GetHostedPageContinuation> continuation) {
      super((Continuation) continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting bit 31 marks this call as a resumption, while the lower bits keep the step number,
      // as in the usual Kotlin coroutine state convention.
      this.label |= 0x80000000;
      Object outcome = SessionDetailsActivity.fetchHostedPage(this.activity, this);
      // COROUTINE_SUSPENDED must pass through unwrapped so the caller suspends too; any other
      // value is boxed in Result.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
   }
}
