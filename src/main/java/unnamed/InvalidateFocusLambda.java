/*
 * One shared, stateless function: it casts its argument to FocusModifierNode, calls dv1.b on it
 * and returns Unit, and INSTANCE is built once when the class loads.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvalidateFocusLambda extends Lambda implements Function1 {
  public static final InvalidateFocusLambda INSTANCE;

  @Override
  public final Object invoke(Object o) {
    FocusModifierNode focusModifier = (FocusModifierNode) o;
    dv1.b(focusModifier);
    return Unit.INSTANCE;
  }

  public InvalidateFocusLambda() {
    super(1);
  }

  static {
    InvalidateFocusLambda instance = new InvalidateFocusLambda();
    INSTANCE = instance;
  }
}
