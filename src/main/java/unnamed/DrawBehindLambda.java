/*
 * Draw-behind callback that draws nothing and instead emits Unit into the shared
 * AudioConfOutputState each time it runs, so every drawing pass becomes a signal to whatever
 * observes that state.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawBehindLambda extends Lambda implements Function1 {
      public final AudioConfOutputState<Unit> onDrawBehind;

      @Override
      public final Object invoke(Object value) {
            Intrinsics.checkNotNullParameter((DrawingScope) value, "$this$drawBehind");
            AudioConfOutputState<Unit> target = this.onDrawBehind;
            Unit unit = Unit.INSTANCE;
            target.tryEmit(unit);
            return unit;
      }

      public DrawBehindLambda(AudioConfOutputState<Unit> onDrawBehind) {
            super(1);
            this.onDrawBehind = onDrawBehind;
      }
}
