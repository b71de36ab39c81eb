/*
 * One-argument function that always returns the value fixed at construction, whatever the
 * argument.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantFunction extends Lambda implements Function1 {
  public final Object value;

  @Override
  public final Object invoke(Object it) {
    ((Number) it).intValue();
    return this.value;
  }

  public ConstantFunction(Object value) {
    super(1);
    this.value = value;
  }
}
