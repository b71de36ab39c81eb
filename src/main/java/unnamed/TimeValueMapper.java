/*
 * Singleton one-argument function mapping a TimeValue to a new TimeValue built from al2.c(0, 0).
 * The input's value is read but does not affect the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeValueMapper extends Lambda implements Function1 {
   public static final TimeValueMapper INSTANCE = new TimeValueMapper();

   public TimeValueMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object input) {
      long value = ((TimeValue) input).value;
      long packed = al2.c(0, 0);
      return new TimeValue(packed);
   }
}
