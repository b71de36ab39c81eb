/*
 * Treats work as constrained while the tracked battery-not-low value is false, and applies only to
 * work specs that require battery not low.
 */
package unnamed;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowController extends ConstraintController {
   public BatteryNotLowController(Tracker tracker) {
      super(tracker);
      Intrinsics.checkNotNullParameter(tracker, "tracker");
   }

   @Override
   public boolean isConstrained(Object value) {
      // The value must be a non-null Boolean; unboxing null throws NullPointerException.
      return !(Boolean) value;
   }

   @Override
   public boolean hasConstraint(WorkSpec workSpec) {
      Intrinsics.checkNotNullParameter(workSpec, "workSpec");
      return workSpec.constraints.requiresBatteryNotLow;
   }
}
