/*
 * Holds the resumption state of the suspending startTest call on TestStartView: when resumed it
 * stores the incoming result, marks label and re-enters TestStartView.startTest with itself as the
 * continuation.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.presentation.view.test.TestStartView", f = "TestStartView.kt", l = 247, m = "attemptTest-BWLJW6A")
public final class AttemptTestContinuation extends ContinuationImpl {
      public Object result;
      public int label;
      public final TestStartView view;

      public AttemptTestContinuation(TestStartView view, Continuation<? super AttemptTestContinuation> continuation) {
            super((Continuation) continuation);
            this.view = view;
      }

      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the top bit follows the Kotlin coroutine convention that tells the
            // re-entered function this is a resumption of an existing frame, not a fresh call.
            label |= 0x80000000;
            Object outcome = TestStartView.startTest(view, null, null, null, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return outcome;
            }
            // A finished value is wrapped in Result, while the suspension marker is returned
            // unchanged so the caller suspends as well.
            return new Result<>(outcome);
      }
}
