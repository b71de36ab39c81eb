/*
 * One-argument lambda applied to a semantics receiver. It writes the captured id6 value through
 * yb5.o, using element 15 of the yb5.a array as the property reference.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticsSetter extends Lambda implements Function1 {
  public final id6 modifierState;

  public SemanticsSetter(id6 modifierState) {
    super(1);
    this.modifierState = modifierState;
  }

  @Override
  public final Object invoke(Object obj) {
    bc5 semantics = (bc5) obj;
    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
    id6 value = this.modifierState;
    cr2<Object>[] properties = yb5.a;
    Intrinsics.checkNotNullParameter(value, "<set-?>");

    yb5.o.a(semantics, yb5.a[15], value);
    return Unit.INSTANCE;
  }
}
