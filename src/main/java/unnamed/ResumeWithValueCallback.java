/*
 * Zero-argument callback that resumes the captured continuation with the value stored at
 * construction and returns Unit; each further run calls resume again with the same value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResumeWithValueCallback extends Lambda implements CompletionCallback {
   @Override
   public final Object onComplete() {
      // Resumes the continuation with the stored value.
      this.continuation.resume(this.value);
      return Unit.INSTANCE;
   }

   public ResumeWithValueCallback(ResumableContinuation<Object> continuation, Object value) {
      super(0);
      this.continuation = continuation;
      this.value = value;
   }
   public final ResumableContinuation<Object> continuation;
   public final Object value;
}
