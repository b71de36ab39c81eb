/*
 * Callback that checks text. Empty text sets the validity flag to true and stops; non-empty text
 * sets it to false and then runs onValid.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ValidatedAction extends Lambda implements CompletionCallback {
   public final String text;
   public final CompletionCallback<Unit> onValid;
   public final MutableState2<Boolean> validityState;

   public ValidatedAction(String text, CompletionCallback<Unit> onValid, MutableState2<Boolean> validityState) {
      super(0);
      this.text = text;
      this.onValid = onValid;
      this.validityState = validityState;
   }

   @Override
   public final Object onComplete() {
      if (this.text.length() == 0) {
         CallInfoKt.setFlag(this.validityState, true);
      } else {
         // The flag is set before onValid runs, so onValid already sees false.
         CallInfoKt.setFlag(this.validityState, false);
         this.onValid.onComplete();
      }

      return Unit.INSTANCE;
   }
}
