/*
 * Callback that inverts the state's enabled Boolean each time it runs and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlagAction extends Lambda implements CompletionCallback {
   public final ToggleState state;

   public ToggleFlagAction(ToggleState state) {
      super(0);
      this.state = state;
   }

   @Override
   public final Object onComplete() {
      ToggleState state = this.state;
      // The current value must be a non-null Boolean, since it is unboxed before being negated.
      boolean toggled = !(Boolean) state.enabled.getValue();
      state.enabled.setValue(toggled);
      return Unit.INSTANCE;
   }
}
