/*
 * Applies a boolean tracker's state as a work constraint. A work spec is subject to it when its
 * constraints' d flag is set, and the work counts as constrained while the tracked value is false.
 */
package unnamed;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintController extends BaseConstraintController {
   public ConstraintController(BooleanStateTracker tracker) {
      super(tracker);
      Intrinsics.checkNotNullParameter(tracker, "tracker");
   }

   @Override
   public final boolean hasConstraint(WorkSpec workSpec) {
      Intrinsics.checkNotNullParameter(workSpec, "workSpec");
      return workSpec.constraints.d;
   }

   /**
    * The value must be a non-null Boolean; unboxing null throws.
    */
   @Override
   public final boolean isConstrained(Object value) {
      return !(Boolean)value;
   }
}
