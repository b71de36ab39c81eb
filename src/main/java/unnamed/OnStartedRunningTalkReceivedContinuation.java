/*
 * Holds the suspended state of PresentationHomeActivity.onStartedRunningTalkReceived between
 * resumptions. When resumed, it records the incoming result, flags itself as being resumed, and
 * re-enters the activity's function through its accessor, passing itself so execution continues
 * from the saved resumeLabel.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity",
   f = "PresentationHomeActivity.kt",
   l = {1075},
   m = "onStartedRunningTalkReceived"
)
public final class OnStartedRunningTalkReceivedContinuation extends ContinuationImpl {
   // Saved across the suspension point so the function can use the activity again after resuming.
   public PresentationHomeActivity savedActivity;
   public Object savedResult;
   public int resumeLabel;
   public final PresentationHomeActivity activity;

   public OnStartedRunningTalkReceivedContinuation(PresentationHomeActivity activity, Continuation<? super OnStartedRunningTalkReceivedContinuation> continuation) {
      super((Continuation) continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.savedResult = result;
      // Setting the sign bit marks the continuation as resuming, so the re-entered function
      // continues from the saved label instead of starting over.
      this.resumeLabel |= Integer.MIN_VALUE;
      return PresentationHomeActivity.access$onStartedRunningTalkReceived(this.activity, (OnStartedRunningTalkReceivedContinuation)this);
   }
}
