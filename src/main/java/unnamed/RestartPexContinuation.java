/*
 * Continuation object for the suspending JoinSessionManager.restartPexAndWaitForLoginIfRequired.
 * On resumption it stores the delivered value, then calls that function again with itself so it
 * can continue from its saved label. A suspended marker is passed up unchanged; any other outcome
 * is wrapped in a Result.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {611}, m = "restartPexAndWaitForLoginIfRequired-0E7RQCE")
public final class RestartPexContinuation extends ContinuationImpl {

   // Holds the value passed to invokeSuspend for the resumed call to pick up.
   public Object result;
   // Index of the suspension point to continue from; its sign bit is set on every resumption.
   public int label;
   public final JoinSessionManager joinSessionManager;

   public RestartPexContinuation(JoinSessionManager joinSessionManager, Continuation<? super RestartPexContinuation> continuation) {
      super((Continuation) continuation);
      this.joinSessionManager = joinSessionManager;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Flag the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // Both boolean arguments are false on every resumption.
      Object outcome = JoinSessionManager.restartPexAndWaitForLoginIfRequired(joinSessionManager, false, false, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
   }
}
