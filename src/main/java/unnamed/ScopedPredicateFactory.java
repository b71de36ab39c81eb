/*
 * Factory that builds a new PanelState each time it is invoked, starting at PanelValue.Closed and
 * carrying the given predicate.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScopedPredicateFactory extends Lambda implements CompletionCallback {
   public final PanelValue initialState;
   public final Function1<PanelValue, Boolean> predicate;

   public ScopedPredicateFactory(Function1 predicate) {
      super(0);
      this.predicate = predicate;
      // Fixed at Closed; the constructor takes no initial state.
      this.initialState = PanelValue.Closed;
   }

   @Override
   public final Object invoke() {
      return new PanelState(this.initialState, this.predicate);
   }
}
