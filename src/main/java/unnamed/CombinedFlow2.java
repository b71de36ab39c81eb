/*
 * A Flow whose collection is handed to kotlinx combine over flowA and flowB with the stored
 * transform, so every collect call builds and collects a new combined flow.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CombinedFlow2 implements Flow<Object> {
    public final Flow flowA;
    public final Flow flowB;
    /**
     * Called by combine with the latest value of each flow and a continuation, because it is a
     * compiled suspend lambda.
     */
    public final Function3 transform;

    public CombinedFlow2(Flow flowA, Flow flowB, Function3 transform) {

        this.flowA = flowA;
        this.flowB = flowB;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Object result = FlowKt.combine(this.flowA, this.flowB, this.transform).collect(collector, completion);
        // A suspended result passes through unchanged. Any other result is replaced by Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
