package unnamed;

public final class ConstraintController extends BaseConstraintController {
   public ConstraintController(BooleanStateTracker tracker) {
      super(tracker);
      Intrinsics.f(tracker, "tracker");
   }

   @Override
   public final boolean hasConstraint(WorkSpec workSpec) {
      Intrinsics.f(workSpec, "workSpec");
      // Only work specs whose constraints set this flag are tracked by this controller.
      return workSpec.constraints.d;
   }

   @Override
   public final boolean isConstrained(Object value) {
      // Work stays constrained while the tracked flag is false.
      return !(Boolean)value;
   }
}
