/*
 * A flow that stores a suspend block and runs it against the collector supplied on each
 * collection, so every collector triggers its own run of the block.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowBuilder<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public ChannelFlowBuilder(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // The unchecked cast only narrows the wildcard generic type for storage; the same function
        // object is kept and nothing is converted.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) function2;
    }

    /**
     * Runs the block against the collector that AbstractFlow.collect hands in.
     */
    @Override
    public final Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return this.block.invoke(collector, (Continuation) continuation);
    }
}
