/*
 * Abstract base that holds a non-null callback taking a StateHolder3, stored in a public field
 * under a narrowed generic type.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class InfoBuilder {
   public final Callback1<StateHolder3, Unit> callback;

   public InfoBuilder(Callback1<? super StateHolder3, Unit> info) {
      Intrinsics.checkNotNullParameter(info, "info");
      this.callback = (Callback1<StateHolder3, Unit>)info;
   }
}
