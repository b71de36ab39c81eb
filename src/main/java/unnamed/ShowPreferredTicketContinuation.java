/*
 * Keeps the suspended state of JoinSessionManager's preferred-ticket alert step and resumes that
 * step when invoked.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

@DebugMetadata(
   c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager",
   f = "JoinSessionManager.kt",
   l = {429, 435, 441},
   m = "showPreferredTicketInActiveAlert-0E7RQCE"
)
public final class ShowPreferredTicketContinuation extends ContinuationImpl {
   public SessionProcessData alertState;
   public Object result;
   public JoinSessionManager manager;
   public SessionDetailsResponse sessionDetails;
   public int label;
   public final JoinSessionManager outer;

   public ShowPreferredTicketContinuation(JoinSessionManager outer, Continuation<? super ShowPreferredTicketContinuation> completion) {
      super((Continuation) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks this call as a resume, so the handler continues from the saved label
      // and fields instead of starting again.
      this.label |= Integer.MIN_VALUE;
      outcome = JoinSessionManager.handlePreferredTicketInactive(this.outer, null, null, this);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         // A finished value is wrapped in Result, while the suspension marker goes back unwrapped
         // so the caller can tell the two apart.
         return new Result<>(outcome);
      }
   }
}
