/*
 * Pairs a layout node with a state cell, created empty by lv2.u(null); getMeasurePolicy reads the
 * current nd3 policy from that cell.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MeasurePolicyHolder {
    public final mu2 layoutNode;
    public final k34 measurePolicyState;

    public MeasurePolicyHolder(mu2 layoutNode1) {
        Intrinsics.checkNotNullParameter(layoutNode1, "layoutNode");
        this.layoutNode = layoutNode1;
        this.measurePolicyState = (k34) lv2.u(null);
    }

    public final nd3 getMeasurePolicy() {
        nd3 layoutModifierNode = (nd3) this.measurePolicyState.getValue();
        if (layoutModifierNode != null) {
            return layoutModifierNode;
        }
        // Until a policy has been stored in the state, every intrinsic-size query made through
        // this holder fails with IllegalStateException.
        throw new IllegalStateException("Intrinsic size is queried but there is no measure policy in place.".toString());
    }
}
