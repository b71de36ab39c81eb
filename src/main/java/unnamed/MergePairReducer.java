/*
 * Stateless two-argument function that merges a parent j1 and a child j1 field by field into a new
 * j1; INSTANCE is shared because it holds no state.
 */
package unnamed;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MergePairReducer extends Lambda implements Function2 {
   public static final MergePairReducer INSTANCE = new MergePairReducer();

   // Parent values win; missing parts are taken from the child
   @Override
   public final Object invoke(Object parentValue, Object childValue) {
      j1 parent = (j1)parentValue;
      j1 child = (j1)childValue;
      Intrinsics.checkNotNullParameter(child, "childValue");
      String text;
      // parent may be null, in which case both fields come from child; child must be non-null.
      // Example: parent (null, p) and child (t, q) give (t, p).
      if (parent == null || (text = parent.a) == null) {
         text = child.a;
      }

      Function payload;
      if (parent == null || (payload = parent.b) == null) {
         payload = child.b;
      }

      return new j1<>(text, payload);
   }

   public MergePairReducer() {
      super(2);
   }
}
