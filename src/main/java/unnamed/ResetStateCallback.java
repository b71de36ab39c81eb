/*
 * Zero-argument callback that sets the captured Boolean state to false each time it runs and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResetStateCallback extends Lambda implements CompletionCallback {
   @Override
   public final Object onComplete() {
      // Resets the flag to false.
      this.state.setValue(false);
      return Unit.INSTANCE;
   }

   public ResetStateCallback(StateValue<Boolean> state) {
      super(0);
      this.state = state;
   }
   public final StateValue<Boolean> state;
}
