/*
 * Shared, stateless one-argument function that returns Boolean true when its argument is null and
 * false otherwise; super(1) records that arity.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullLambda extends Lambda implements Function1 {
   public static final IsNullLambda instance = new IsNullLambda();

   @Override
   public final Object invoke(Object it) {
      boolean isNull;
      if (it == null) {
         isNull = true;
      } else {
         isNull = false;
      }

      return isNull;
   }

   public IsNullLambda() {
      super(1);
   }
}
