package unnamed;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkMeteredController extends ConstraintController {
    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        // Only work that requires a metered network is checked by this controller.
        return workSpec.constraints.requiresMeteredNetwork;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean isConstrained(Object value) {
        // Constrained whenever the tracked Boolean is false. A null value throws on unboxing.
        return !((Boolean) value);
    }
}
