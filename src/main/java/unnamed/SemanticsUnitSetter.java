/*
 * Shared semantics block that sets SemanticsKeys.MARKER to Unit on the receiver it is given and
 * returns that same Unit. The receiver must be a non-null SemanticsPropertyReceiver, or the cast
 * or the null check throws.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsUnitSetter extends Lambda implements Function1 {
   public static final SemanticsUnitSetter instance = new SemanticsUnitSetter();

   @Override
   public final Object invoke(Object receiver) {
      SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$semantics");
      PropertyReference<Object>[] properties = SemanticsUtilsKt.delegatedProperties;
      SemanticsKeys keys = SemanticsKeys.INSTANCE;
      SemanticsKey key = SemanticsKeys.MARKER;
      Unit unit = Unit.INSTANCE;
      scope.set(key, unit);
      return unit;
   }

   public SemanticsUnitSetter() {
      super(1);
   }
}
