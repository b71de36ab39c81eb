/*
 * When run, compares the edited text in nameState with target.zconfMediaServer, reports it through
 * onChange only when the two differ, and then calls onDone in every case.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameChangeAction extends Lambda implements Function0 {
   public final qo3<String> nameState;
   public final Function1<String, Unit> onChange;
   public final Function0<Unit> onDone;
   public final ZConfConfiguration target;

   public NameChangeAction(ZConfConfiguration target, Function1<? super String, Unit> onChange, Function0<Unit> onDone, qo3<String> nameState) {
      super(0);
      this.target = target;
      this.onChange = (Function1<String, Unit>) onChange;
      this.onDone = onDone;
      this.nameState = nameState;
   }

   @Override
   public final Object invoke() {
      String zconfMediaServer = CallInfoKt.getStateValue(this.nameState);
      String current = this.target.zconfMediaServer;
      // A null zconfMediaServer counts as empty text, so an empty state value with a null server
      // calls no onChange.
      if (!Intrinsics.areEqual(zconfMediaServer, current != null ? current : "")) {
         // The state is read a second time here, so onChange gets the value current at this call.
         this.onChange.invoke(CallInfoKt.getStateValue(this.nameState));
      }

      this.onDone.invoke();
      return Unit.INSTANCE;
   }
}
